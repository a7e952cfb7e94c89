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

    /**
     * Codes 0 and 2 log their message and mark the referrer as checked. Code 1 logs only, so it is
     * not marked. Any other code is ignored.
     */
    @Override
    public void onInstallReferrerSetupFinished(int i) {
        String str;
        if (i != 0) {
            if (i == 1) {
                Log.d("Install_Reffer", " Connection couldn't be established.");
                return;
            }
            if (i != 2) {
                return;
            }
            str = " API not available on the current Play Store app.";
        } else {
            str = " Connection established";
        }
        Log.d("Install_Reffer", str);
        Utils.markReferrerChecked(activity, true);
    }
}
