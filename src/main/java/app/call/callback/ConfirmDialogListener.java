/*
 * Handles the confirm button of a dialog. It first stores false under the show-dialog key in
 * shared preferences, then starts a connection through the activity, choosing the path by a static
 * click counter.
 */
package app.call.callback;

import android.content.Context;
import android.content.DialogInterface;

import com.ixlefen.randomvideocall.joinlivetalk.MyApplication;
import com.ixlefen.randomvideocall.joinlivetalk.activity.JoinIxleFenMainActivity;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

public class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final JoinIxleFenMainActivity activity;

    public ConfirmDialogListener(JoinIxleFenMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = activity;
        if (context == null) context = MyApplication.instance;
        // apply() writes in the background, and the flag is stored before any connection attempt
        // starts.
        context.getSharedPreferences(Utils.PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(Utils.KEY_SHOW_DIALOG, false).apply();
        // The first click goes through showInterstitialOrConnect, and later clicks through
        // tryConnect.
        if (JoinIxleFenMainActivity.clickCount == 0) activity.showInterstitialOrConnect();
        else JoinIxleFenMainActivity.tryConnect(activity);
        // Incremented after the branch, so the first click sees 0; being static, the count is
        // shared by every instance.
        JoinIxleFenMainActivity.clickCount++;
    }
}
