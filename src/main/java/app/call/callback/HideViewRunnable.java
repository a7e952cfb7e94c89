/*
 * Hides the activity's progress layout with GONE, which also frees its layout space; it touches a
 * view, so it belongs on the UI thread.
 */
package app.call.callback;

import android.view.View;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;

public final class HideViewRunnable implements Runnable {
    public final VideoCallActivity activity;

    public HideViewRunnable(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.progressLayout.setVisibility(View.GONE);
    }
}
