package app.call.callback;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;

/**
 * Does the same as CallEndRunnable: the current call is disconnected.
 */
public final class CallRetryRunnable implements Runnable {
    public final VideoCallActivity activity;

    public CallRetryRunnable(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.disconnectCall();
    }
}
