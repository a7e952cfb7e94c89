/*
 * Receives the result of connecting to the install-referrer service, logs it, and marks the
 * referrer as checked for some result codes only.
 */
package app.call.callback;

import android.util.Log;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.ixlefen.randomvideocall.joinlivetalk.activity.JoinIxleFenMainActivity;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

public class InstallReferrerListener implements InstallReferrerStateListener {

    public final JoinIxleFenMainActivity activity;

    public InstallReferrerListener(JoinIxleFenMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        String message;
        // Codes follow InstallReferrerResponse: 0 is OK, 1 is service unavailable, 2 is feature
        // not supported. Codes 0 and 2 fall through and mark the check done; 1 and any other code
        // return first, leaving it unmarked.
        if (responseCode != 0) {
            if (responseCode == 1) {
                Log.d("Install_Reffer", " Connection couldn't be established.");
                return;
            }
            if (responseCode != 2) {
                return;
            }
            message = " API not available on the current Play Store app.";
        } else {
            message = " Connection established";
        }
        Log.d("Install_Reffer", message);
        Utils.markReferrerChecked(activity, true);
    }
}
