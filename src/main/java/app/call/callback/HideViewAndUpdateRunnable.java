/*
 * Hides the activity's waiting layout and cancels its waiting timers; it changes a view, so it is
 * meant to run on the UI thread.
 */
package app.call.callback;

import android.view.View;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;

public final class HideViewAndUpdateRunnable implements Runnable {
    public final VideoCallActivity activity;

    public HideViewAndUpdateRunnable(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.waitingLayout.setVisibility(View.GONE);
        activity.cancelWaitingTimers();
    }
}
