/*
 * Click handler that dismisses the given dialog first and then finishes the host activity, so the
 * dialog's window is closed before the activity goes away.
 */
package app.call.callback;

import android.app.Dialog;
import android.view.View;

public class DismissAndFinishListener implements View.OnClickListener {

    public final NativeAdActivity activity;
    public final Dialog dialog;

    public DismissAndFinishListener(NativeAdActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
