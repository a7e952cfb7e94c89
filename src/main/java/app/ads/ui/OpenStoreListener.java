/*
 * Dialog button listener that sends the user to this app's store listing. It picks the store by
 * scanning the installed packages, and shows a toast when no activity can open the link. The
 * context given to the constructor supplies the package manager, the package name used in the link
 * and startActivity.
 */
package app.ads.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

public final class OpenStoreListener implements DialogInterface.OnClickListener {
    public final Context context;

    // Opens the app's store page: Samsung's store if it is installed, else Google Play.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // Every installed application is listed just to test one package name; the match
            // ignores case and the loop stops at the first hit.
            List<ApplicationInfo> installedPackages = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
            String samsungStorePackage = "com.sec.android.app.samsungapps";
            boolean samsungStoreInstalled = false;
            for (ApplicationInfo appInfo : installedPackages) {
                if (appInfo.packageName.equalsIgnoreCase(samsungStorePackage)) {
                    samsungStoreInstalled = true;
                    break;
                }
            }
            // Both query strings end with context.getPackageName(), so the listing opened is
            // always this app's own, whichever store is chosen.
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(samsungStoreInstalled ? "https://apps.samsung.com/appquery/AppRating.as?appId=" + context.getPackageName() : "https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            context.startActivity(viewIntent);
        } catch (ActivityNotFoundException activityNotFoundException) {
            // Only ActivityNotFoundException is caught, which startActivity throws when no
            // installed app handles the view intent.
            Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    public OpenStoreListener(Context context) {
        super();
        this.context = context;
    }
}
