/*
 * Ends the current call by handing off to the activity's disconnectCall, packaged as a Runnable so
 * the hang-up can be posted or scheduled.
 */
package app.call.callback;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;

public final class CallEndRunnable implements Runnable {
    public final VideoCallActivity activity;

    public CallEndRunnable(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.disconnectCall();
    }
}
