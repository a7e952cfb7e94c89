/*
 * Click handler that only dismisses the given dialog; the activity passed to its constructor is
 * not stored.
 */
package app.call.callback;

import android.app.Dialog;
import android.view.View;

public class DismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissListener(NativeAdActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
