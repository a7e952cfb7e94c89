/*
 * Home screen that leads into a video call and shows the saved display name, a gender icon and
 * banner ads. Tapping the call text first checks for pending consent. It then either shows a
 * preloaded interstitial (first tap of a cycle) or goes straight to connect(), which checks camera
 * and microphone permissions before opening VideoCallActivity. The static clickCount and the
 * interstitial fields tie the flow together: onResume preloads an ad while the count is zero, load
 * outcomes swap the call text for the waiting text and back, and closing an ad leads into
 * connect(). With network and no saved referrer flag, onCreate also binds the Play Store
 * install-referrer service, which onDestroy unbinds.
 */
package com.ixlefen.randomvideocall.joinlivetalk.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.call.callback.ConfirmDialogListener;
import app.call.callback.DismissAndFinishListener;
import app.call.callback.DismissListener;
import app.call.callback.InstallReferrerListener;
import app.call.callback.NativeAdActivity;
import app.call.callback.RateAppClickListener;

import com.android.installreferrer.api.InstallReferrerClientImpl;
import com.android.installreferrer.commons.InstallReferrerCommons;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;
import com.ixlefen.randomvideocall.joinlivetalk.R;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

import java.util.List;

public class JoinIxleFenMainActivity extends NativeAdActivity {

    public ImageView genderImage;
    /**
     * Replaced by loadFbInterstitial, which destroys the previous ad first, and destroyed again in
     * onDestroy.
     */
    public InterstitialAd interstitialFbAd;
    /**
     * Rebuilt by loadGmsInterstitial whenever onResume finds it missing or not yet loaded.
     */
    public com.google.android.gms.ads.InterstitialAd gmsInterstitialAd;
    /**
     * Shared by every Facebook interstitial load. A finished load and a failed load both bring
     * back the call text, and dismissing a shown ad continues to the permission check and the
     * call.
     */
    public InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Interstitial dismissed callback
            tryConnect(JoinIxleFenMainActivity.this);
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Ad error callback
            showTapToCall();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Interstitial ad is loaded and ready to be displayed
            showTapToCall();
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }

    };
    /**
     * Counts taps on the call text since the last reset. It is static, so every instance shares it
     * and it survives the activity being recreated while the process lives. Only a tap at zero
     * tries an interstitial. onResume resets the count when it is exactly 3, so with one tap per
     * call an ad is offered every third call.
     */
    public static int clickCount;
    public LinearLayout genderLayout, imageSettingLayout;
    public TextView displayNameText, tapToCallText, waitingText;
    public AdView bannerAdView;
    public com.facebook.ads.AdView rectBannerView;
    /**
     * Created only when the network is up and the referrer flag is unset, and null otherwise;
     * onDestroy checks it before unbinding.
     */
    public InstallReferrerClientImpl referrerClient;

    /**
     * EasyPermissions invokes this method again once request code 111 is fully granted, so a
     * successful grant leads straight into the call.
     */
    @AfterPermissionGranted(111)
    private void connect() {
        // Both permissions must be held; if either is missing, the request path below runs instead
        // of the call.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, perms)) {

            Intent intent = new Intent(JoinIxleFenMainActivity.this, VideoCallActivity.class);
            startActivity(intent);

        } else {
            // Do not have permissions, request them now
            PermissionHelper<?> permissionHelper = PermissionHelper.newInstance(this);
            String okText = permissionHelper.getContext().getString(android.R.string.ok);
            String cancelText = permissionHelper.getContext().getString(android.R.string.cancel);
            // Cloned copies are handed on, so perms itself is never passed to the helper.
            String[] requested = perms.clone();
            if (!EasyPermissions.hasPermissions(permissionHelper.getContext(), requested.clone())) {
                String[] toRequest = requested.clone();
                boolean showRationale = false;
                // If any permission needs a rationale, the rationale dialog is shown instead of
                // requesting at once.
                for (String permission : toRequest) {
                    if (permissionHelper.shouldShowRequestPermissionRationale(permission)) {
                        showRationale = true;
                        break;
                    }
                }
                if (showRationale) {
                    // Request code 111 routes the eventual result back to connect() through the
                    // annotation above.
                    permissionHelper.showRequestPermissionRationale("Need some permissions", okText, cancelText, -1, 111, toRequest);
                    return;
                }
                // No rationale is needed here: the system dialog appears at once, and its result
                // arrives in onRequestPermissionsResult with code 111.
                permissionHelper.directRequestPermissions(111, toRequest);
                return;
            }
            // Already granted: report every permission as granted to the host
            Object host = permissionHelper.getHost();
            String[] granted = requested.clone();
            int[] grantResults = new int[granted.length];
            for (int i = 0; i < granted.length; i++) {
                grantResults[i] = PackageManager.PERMISSION_GRANTED;
            }
            EasyPermissions.onRequestPermissionsResult(111, granted, grantResults, host);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.join_live_talk_main_activity);

        imageSettingLayout = findViewById(R.id.imageSetting);
        genderImage = findViewById(R.id.imgGenderType);
        displayNameText = findViewById(R.id.txtDisplayName);
        genderLayout = findViewById(R.id.linGender);
        tapToCallText = findViewById(R.id.txtTapToCall);
        waitingText = findViewById(R.id.txtWaitingMessage);

        // Once this flag is true, the referrer setup below is skipped on every later launch; it is
        // also skipped whenever the network is down.
        boolean referrerSaved = getSharedPreferences(Utils.PREFS_NAME, Context.MODE_PRIVATE).getBoolean(Utils.KEY_REFERRER_SAVED, false);

        if (Utils.isNetworkAvailable(this) && !referrerSaved) {
            // Connect to the Play Store install referrer service
            referrerClient = new InstallReferrerClientImpl(this);
            InstallReferrerListener referrerListener = new InstallReferrerListener(this);
            // The branches follow the client states that the log messages describe: already
            // connected, still connecting, closed, or free to start a new bind.
            int state = referrerClient.clientState;
            // A live connection reports success to the listener at once instead of binding a
            // second time.
            if (state == 2 && referrerClient.service != null && referrerClient.serviceConnection != null) {
                InstallReferrerCommons.logVerbose("InstallReferrerClient", "Service connection is valid. No need to re-initialize.");
                referrerListener.onInstallReferrerSetupFinished(0);
            } else if (state == 1) {
                InstallReferrerCommons.logWarn("InstallReferrerClient", "Client is already in the process of connecting to the service.");
                referrerListener.onInstallReferrerSetupFinished(3);
            } else if (state != 3) {
                InstallReferrerCommons.logVerbose("InstallReferrerClient", "Starting install referrer service setup.");
                // Targets the Play Store referrer service by explicit component; the query below
                // checks that the component exists before any bind.
                Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                intent.setComponent(new ComponentName("com.android.vending",
                        "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                List<ResolveInfo> services = referrerClient.applicationContext.getPackageManager().queryIntentServices(intent, 0);
                ServiceInfo serviceInfo;
                // Only the first match is used, and a null or empty result takes the
                // service-unavailable path.
                if (services != null && !services.isEmpty() && (serviceInfo = services.get(0).serviceInfo) != null) {
                    String packageName = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && serviceName != null) {
                        PackageManager packageManager = referrerClient.applicationContext.getPackageManager();
                        boolean supported;
                        // Binding requires an installed Play Store at or above the minimum version
                        // named in the warning below; older versions take the unsupported path.
                        try {
                            // A missing package counts as unsupported.
                            supported = packageManager.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode >= 80837300;
                        } catch (PackageManager.NameNotFoundException e) {
                            supported = false;
                        }
                        if (supported) {
                            Intent bindIntent = new Intent(intent);
                            // The connection is stored on the client before binding, so onDestroy
                            // has it to unbind later.
                            InstallReferrerClientImpl.InstallReferrerServiceConnection connection = referrerClient.new InstallReferrerServiceConnection(referrerListener, null);
                            referrerClient.serviceConnection = connection;
                            // A true result only means binding has started, so nothing is reported
                            // to the listener here. A false result resets the state and reports
                            // failure right away.
                            if (referrerClient.applicationContext.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE)) {
                                InstallReferrerCommons.logVerbose("InstallReferrerClient", "Service was bonded successfully.");
                            } else {
                                InstallReferrerCommons.logWarn("InstallReferrerClient", "Connection to service is blocked.");
                                // Each failure path sets the state to 0 before notifying, so a
                                // later pass through these branches would try to bind again rather
                                // than treat the client as connecting or closed.
                                referrerClient.clientState = 0;
                                referrerListener.onInstallReferrerSetupFinished(1);
                            }
                        } else {
                            InstallReferrerCommons.logWarn("InstallReferrerClient",
                                    "Play Store missing or incompatible. Version 8.3.73 or later required.");
                            referrerClient.clientState = 0;
                            referrerListener.onInstallReferrerSetupFinished(2);
                        }
                    } else {
                        InstallReferrerCommons.logWarn("InstallReferrerClient",
                                "Play Store missing or incompatible. Version 8.3.73 or later required.");
                        referrerClient.clientState = 0;
                        referrerListener.onInstallReferrerSetupFinished(2);
                    }
                } else {
                    referrerClient.clientState = 0;
                    InstallReferrerCommons.logVerbose("InstallReferrerClient", "Install Referrer service unavailable on device.");
                    referrerListener.onInstallReferrerSetupFinished(2);
                }
            } else {
                InstallReferrerCommons.logWarn("InstallReferrerClient", "Client was already closed and can't be reused. Please create another instance.");
                referrerListener.onInstallReferrerSetupFinished(3);
            }
        }

        tapToCallText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While consent is pending, a tap only shows a non-cancelable dialog whose single
                // button is handled by ConfirmDialogListener. No ad or call starts, and clickCount
                // does not advance.
                if (Utils.isConsentPending(JoinIxleFenMainActivity.this)) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(JoinIxleFenMainActivity.this);

                    alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
                    alertDialogBuilder.setMessage(getResources().getString(R.string.alertdialog_content));
                    alertDialogBuilder.setIcon(R.drawable.ic_warning);

                    alertDialogBuilder.setCancelable(false);

                    alertDialogBuilder.setPositiveButton(getResources().getString(R.string.accept_process), new ConfirmDialogListener(JoinIxleFenMainActivity.this));

                    alertDialogBuilder.show();
                } else {
                    // From a count of 0, three taps give ad-or-connect, connect and connect, which
                    // leaves the count at 3 for onResume to reset.
                    if (clickCount == 0) {
                        showInterstitialOrConnect();
                    } else {
                        tryConnect(JoinIxleFenMainActivity.this);
                    }
                    clickCount++;
                }

            }
        });

        genderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JoinIxleFenMainActivity.this, ProfileSettingActivity.class);
                intent.putExtra("isMain", true);
                intent.putExtra("isEdit", true);
                startActivity(intent);
            }
        });

        imageSettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JoinIxleFenMainActivity.this, SettingActivity.class);
                startActivity(intent);
            }
        });

        // Any exception while building the banner views is printed, and the screen still opens
        // without ads.
        if (Utils.isNetworkAvailable(this)) {

            try {
                loadBannerAds();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Static bridge that lets ad callbacks start the permission check and the call on the activity
     * they hold.
     */
    public static void tryConnect(JoinIxleFenMainActivity activity) {
        activity.connect();
    }

    /**
     * Fills the banner container with at most one ad. It uses an Admob medium rectangle when
     * Utils.getAdType maps the banner id to Admob. Otherwise it uses a 250-high Facebook rectangle
     * when the rectangle id maps to Facebook, and adds nothing when neither matches. Old views are
     * removed first so repeated calls do not stack ads.
     */
    public void loadBannerAds() {
        if (Utils.isNetworkAvailable(this)) {
            LinearLayout linearLayout = findViewById(R.id.linearAdsBanner);
            linearLayout.removeAllViews();
            String banner = Utils.getAdType(Utils.adsModel.getBanner_ads());
            String rect = Utils.getAdType(Utils.adsModel.getRectangle_ads());
            if (banner.equals(Utils.AD_TYPE_ADMOB)) {
                bannerAdView = new AdView(this);
                bannerAdView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
                bannerAdView.setAdUnitId(Utils.adsModel.getBanner_ads());
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                linearLayout.addView(bannerAdView);
                bannerAdView.loadAd(adRequest);
            } else if (rect.equals(Utils.AD_TYPE_FACEBOOK)) {
                rectBannerView = new com.facebook.ads.AdView(this, Utils.adsModel.getRectangle_ads(), AdSize.RECTANGLE_HEIGHT_250);
                linearLayout.addView(rectBannerView);
                rectBannerView.loadAd();
            }
        }
    }


    @Override
    public void onPause() {
        // Only the Admob banner has a pause step; onResume resumes it.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }

        // The count is reset only at exactly 3, after the two direct taps that follow an ad tap,
        // so the next tap offers an interstitial again.
        if (clickCount == 3) {
            clickCount = 0;
        }

        // At a count of zero, an interstitial is preloaded for the next tap. An ad that is already
        // loaded is kept, otherwise a new one is requested. An exception or an unmatched ad type
        // just brings back the call text, and with no network an error dialog is shown instead.
        if (clickCount == 0) {
            if (Utils.isNetworkAvailable(this)) {
                String interstitial = Utils.getAdType(Utils.adsModel.getIntrestitial_ads());
                if (interstitial.equals(Utils.AD_TYPE_ADMOB)) {
                    try {
                        // A loaded ad is kept as it is, so the next tap can show it.
                        if (gmsInterstitialAd != null && gmsInterstitialAd.isLoaded()) {

                        } else {
                            loadGmsInterstitial();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        showTapToCall();
                    }

                } else if (interstitial.equals(Utils.AD_TYPE_FACEBOOK)) {
                    try {
                        if (interstitialFbAd != null && interstitialFbAd.isAdLoaded()) {

                        } else {

                            loadFbInterstitial();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showTapToCall();
                    }
                } else {
                    showTapToCall();
                }

            } else {
                showAdDialog(getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));

            }
        }

        boolean consentPending = Utils.isConsentPending(this);
        String name = Utils.getDisplayName(this);
        // Gender defaults to 1, the male icon, when nothing is saved. Values 2 and 3 pick the
        // female and other icons, and any other value keeps the image from the layout.
        int genderType = getSharedPreferences(Utils.PREFS_NAME, Context.MODE_PRIVATE).getInt(Utils.KEY_GENDER, 1);

        if (Utils.isNetworkAvailable(this)) {
            // Pending consent is refreshed on every resume that has network, not only on the
            // first.
            if (consentPending) {
                Utils.updateConsent(this);
            }
        }

        if (genderType == 1) {
            genderImage.setImageResource(R.drawable.ic_male_white);
        } else if (genderType == 2) {
            genderImage.setImageResource(R.drawable.ic_female_white);
        } else if (genderType == 3) {
            genderImage.setImageResource(R.drawable.ic_other_white);
        }

        displayNameText.setText(name);
    }

    @Override
    public void onDestroy() {
        // Releases every ad this screen may hold, including the native ads kept in static Utils
        // fields, before the superclass teardown.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (rectBannerView != null) {
            rectBannerView.destroy();
        }
        if (interstitialFbAd != null) {
            interstitialFbAd.destroy();
        }
        if (Utils.admobAd != null) {
            // The Admob native ad is destroyed through its implementation's engine. A
            // RemoteException from that call is logged and teardown continues.
            UnifiedNativeAdImpl nativeAdImpl = (UnifiedNativeAdImpl) Utils.admobAd;
            try {
                nativeAdImpl.engine.destroy();
            } catch (RemoteException e) {
                AdsLog.error("", e);
            }
        }
        if (Utils.fbAd != null) {
            Utils.fbAd.destroy();
        }
        // The referrer service connection lives as long as this activity.
        if (referrerClient != null && referrerClient.serviceConnection != null) {
            unbindService(referrerClient.serviceConnection);
        }
        super.onDestroy();
    }

    /**
     * Back never finishes the activity by itself, because super is not called. It opens a
     * full-screen, non-cancelable dialog with a native ad and three buttons, each wired to a
     * listener that receives this activity and the dialog.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(JoinIxleFenMainActivity.this, R.style.AdsDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cust_dialouge_layout);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        TextView titleText = dialog.findViewById(R.id.txtTileDialog);
        TextView messageText = dialog.findViewById(R.id.txtMessageDialog);
        Button btnNo = dialog.findViewById(R.id.btnNegative);
        Button btnYes = dialog.findViewById(R.id.btnPositive);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        final LinearLayout linearAdsBanner = dialog.findViewById(R.id.linearAdsBanner);
        // The native ad goes into the dialog's own banner container, not the activity's.
        showNativeAd(linearAdsBanner, this);

        titleText.setText("Join Live Talk Rate us");
        messageText.setText("Doyou loved it? Rate it on Google play");
        btnYes.setText("Rate now");
        btnNo.setText("No,Exit");
        btnCancel.setText("Cancel");

        btnYes.setOnClickListener(new RateAppClickListener(this, dialog));
        btnNo.setOnClickListener(new DismissAndFinishListener(this, dialog));
        btnCancel.setOnClickListener(new DismissListener(this, dialog));
    }

    /**
     * Hides tap-to-call while loading. Closing the ad connects, while a failed or finished load restores the button.
     */
    public final void loadGmsInterstitial() {
        tapToCallText.setVisibility(View.INVISIBLE);
        waitingText.setVisibility(View.VISIBLE);

        // Each call builds a new ad object and simply replaces the previous reference.
        gmsInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        gmsInterstitialAd.setAdUnitId(Utils.adsModel.getIntrestitial_ads());

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        gmsInterstitialAd.loadAd(adRequest);
        gmsInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {
                tryConnect(JoinIxleFenMainActivity.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                showTapToCall();
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdLoaded() {
                showTapToCall();
            }
        });
    }

    /**
     * Requests a fresh Facebook interstitial after destroying the previous one. The call text is
     * swapped for the waiting text until interstitialAdListener reports a load or an error.
     */
    public final void loadFbInterstitial() {
        if (interstitialFbAd != null) {
            interstitialFbAd.destroy();
        }
        tapToCallText.setVisibility(View.INVISIBLE);
        waitingText.setVisibility(View.VISIBLE);

        interstitialFbAd = new InterstitialAd(this, Utils.adsModel.getIntrestitial_ads());

        interstitialFbAd.loadAd(
                interstitialFbAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Restores the call text and hides the waiting text. It is called on every load outcome and on
     * the error paths in onResume.
     */
    public void showTapToCall() {
        tapToCallText.setVisibility(View.VISIBLE);
        waitingText.setVisibility(View.INVISIBLE);
    }

    /**
     * With network, shows a preloaded interstitial of the configured type and leaves connect() to
     * the ad's close callback. In every other case with network it connects directly, and without
     * network it only shows the error dialog.
     */
    public void showInterstitialOrConnect() {
        if (Utils.isNetworkAvailable(this)) {
            // A missing ads model, or a false status, skips ads entirely and goes straight to
            // connect().
            if (Utils.adsModel != null && Utils.adsModel.isStatus()) {
                String interstitial = Utils.getAdType(Utils.adsModel.getIntrestitial_ads());
                if (interstitial.equals(Utils.AD_TYPE_ADMOB)) {
                    if (gmsInterstitialAd != null && gmsInterstitialAd.isLoaded()) {
                        gmsInterstitialAd.show();
                        return;
                    }
                } else if (interstitial.equals(Utils.AD_TYPE_FACEBOOK)) {
                    // The Facebook ad must be loaded and not invalidated; otherwise show() is
                    // skipped and the call goes ahead without an ad.
                    if (interstitialFbAd != null && !interstitialFbAd.isAdInvalidated() && interstitialFbAd.isAdLoaded()) {
                        interstitialFbAd.show();
                        return;
                    }
                }
            }
            connect();
        } else {
            showAdDialog(getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
        }
    }

    /**
     * Results reach EasyPermissions, which calls connect() again for code 111 once both
     * permissions are granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to the permission helper
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
