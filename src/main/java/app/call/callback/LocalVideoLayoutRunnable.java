/*
 * Switches the local camera preview between full screen and a small window in the bottom-end
 * corner by replacing its layout parameters; shrinkToCorner picks the mode.
 */
package app.call.callback;

import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixlefen.randomvideocall.joinlivetalk.R;
import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;

public final class LocalVideoLayoutRunnable implements Runnable {
    public final boolean shrinkToCorner;
    public final VideoCallActivity activity;

    public LocalVideoLayoutRunnable(VideoCallActivity activity, boolean shrinkToCorner) {
        this.activity = activity;
        this.shrinkToCorner = shrinkToCorner;
    }

    @Override
    public final void run() {
        SurfaceView localRenderer = activity.localRenderer;
        // With no renderer yet there is nothing to resize.
        if (localRenderer == null) return;
        // The cast requires the renderer's parent to be a FrameLayout; in the corner case these
        // params are edited in place.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) localRenderer.getLayoutParams();
        if (shrinkToCorner) {
            params.height = activity.dpToPx(150);
            params.width = activity.dpToPx(100);
            // setMargins takes pixels, so left, top and right are 10 px while the bottom margin
            // comes from a dimension resource.
            params.setMargins(10, 10, 10, activity.getResources().getDimensionPixelSize(R.dimen._60sdp));
            params.gravity = Gravity.END | Gravity.BOTTOM;
        } else {
            // Fresh MATCH_PARENT params drop the earlier margins and gravity along with the small
            // size.
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Setting the params back makes the view lay itself out again; editing them in place alone
        // does not.
        activity.localRenderer.setLayoutParams(params);
    }
}
