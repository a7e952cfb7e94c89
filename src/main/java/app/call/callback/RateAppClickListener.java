/*
 * Handles a rate-app click. It closes the dialog, scans the installed packages for one particular
 * store app, and opens that store's rating page if found, otherwise the Play Store listing, each
 * keyed by this app's package name.
 */
package app.call.callback;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.Iterator;
import java.util.Objects;

public class RateAppClickListener implements View.OnClickListener {

    public final NativeAdActivity activity;
    public final Dialog dialog;

    public RateAppClickListener(NativeAdActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Objects.requireNonNull(activity);
        try {
            // Starts false; the scan below sets it only on a case-insensitive package-name match
            // and stops at the first one.
            boolean samsungStoreInstalled = false;
            // GET_META_DATA adds metadata to the listed apps; the loop only looks for
            // one package name.
            Iterator<ApplicationInfo> it = activity.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).iterator();
            while (true) {
                if (it.hasNext()) {
                    if (it.next().packageName.equalsIgnoreCase("com.sec.android.app.samsungapps")) {
                        samsungStoreInstalled = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            String samsungRatingUrl = "https://apps.samsung.com/appquery/AppRating.as?appId=";
            String playStoreUrl = "https://play.google.com/store/apps/details?id=";
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(samsungStoreInstalled ? samsungRatingUrl.concat(activity.getPackageName()) : playStoreUrl.concat(activity.getPackageName()))));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
