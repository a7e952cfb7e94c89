/*
 * Shows the app's settings screen and routes each tap to another screen, a dialog or a share
 * intent. onCreate hides the title bar, goes full screen, inflates setting_layout and attaches a
 * click listener to the back arrow and to six cards. It then calls loadAds when the network is up,
 * which puts at most one ad into linearAdsBanner. That ad is kept in bannerAdView or
 * rectangleAdView, and onPause, onResume and onDestroy read those same fields to pause, resume or
 * destroy it.
 */
package com.ixlefen.randomvideocall.joinlivetalk.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;


import app.call.callback.NativeAdActivity;
import app.ads.ui.DismissListener;
import app.ads.ui.DoNothingClickListener;
import app.ads.ui.IgnoreClickListener;
import app.ads.ui.OpenStoreListener;
import com.shared.core.ui.dialog.TermsWebViewClient;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.ixlefen.randomvideocall.joinlivetalk.R;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

public class SettingActivity extends NativeAdActivity {


    /**
     * Google Mobile Ads view, assigned only by the AdMob branch of loadAds; it stays null
     * otherwise, so every lifecycle method checks it first.
     */
    public com.google.android.gms.ads.AdView bannerAdView;
    /**
     * Facebook ads view, assigned only by the Facebook branch of loadAds; null when that branch
     * did not run.
     */
    public AdView rectangleAdView;
    public CardView profileEditCard, callSettingCard, privacyCard, termsCard, shareAppCard, rateUsCard;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.setting_layout);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These ids must exist in setting_layout; a missing one gives null here and a
        // NullPointerException at the setOnClickListener calls below.
        profileEditCard = findViewById(R.id.profile_edit);
        callSettingCard = findViewById(R.id.call_setting);
        privacyCard = findViewById(R.id.privacy);
        termsCard = findViewById(R.id.tc);
        shareAppCard = findViewById(R.id.share_app);
        rateUsCard = findViewById(R.id.rate_us);

        profileEditCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, ProfileSettingActivity.class);
                // Both boolean extras are sent as true; ProfileSettingActivity decides what they
                // mean.
                intent.putExtra("isEdit", true);
                intent.putExtra("isMain", true);
                startActivity(intent);
            }
        });

        callSettingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, CallSettingActivity.class);
                startActivity(intent);
            }
        });


        privacyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openPrivacyPolicy(SettingActivity.this);
            }
        });

        termsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the terms page inside a non-cancelable dialog
                SettingActivity activity = SettingActivity.this;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Terms & Conditions");
                // With cancel disabled, back presses and outside taps do not close the dialog, so
                // the Agree button is its only way out.
                builder.setCancelable(false);
                WebView webView = new WebView(activity);
                webView.loadUrl(Utils.getTermsandConditionsUrl());
                webView.setWebViewClient(new TermsWebViewClient());
                builder.setView(webView);
                builder.setPositiveButton("Agree", new DismissListener());
                builder.show();
            }
        });

        shareAppCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The store address is built from getPackageName(), so the shared text always
                // names the package this build runs as.
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " app install from this link https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setType("text/plain");

                // startActivity throws ActivityNotFoundException when nothing handles ACTION_SEND
                // with text/plain, so the handler list is checked first; an empty list falls
                // through to showAdDialog from the parent class.
                if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                    startActivity(intent);
                } else {
                    showAdDialog("No apps found", "There is no app availalbe for this task. Please install apps first to perform this action!");
                }
            }
        });

        rateUsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rate dialog with rate, no-thanks and later buttons
                SettingActivity activity = SettingActivity.this;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getResources().getString(R.string.menu_rate_app));
                builder.setMessage(activity.getResources().getString(R.string.rate_description));
                builder.setPositiveButton(activity.getResources().getString(R.string.rat_click), new OpenStoreListener(activity));
                builder.setNegativeButton(activity.getResources().getString(R.string.nothanks_click), new DoNothingClickListener());
                // The later button is set after the rate and no-thanks buttons.
                builder.setNeutralButton(activity.getResources().getString(R.string.later_click), new IgnoreClickListener());
                // The builder is cancelable by default, so a back press also closes this dialog
                // without calling any of the three listeners.
                builder.show();
            }
        });

        // The network check and the try/catch keep a failure in ad setup, such as a null
        // Utils.adsModel, from crashing onCreate; the exception is only printed.
        if (Utils.isNetworkAvailable(this)) {
            try {
                loadAds();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Clears linearAdsBanner so a repeated call does not stack ad views, then picks one ad source.
     * If the banner id's type is AdMob, a Google view of size MEDIUM_RECTANGLE is built from the
     * banner id. Otherwise, if the rectangle id's type is Facebook, a Facebook view 250 tall is
     * built from the rectangle id. For example, an AdMob banner id together with a Facebook
     * rectangle id shows only the Google ad, and when neither test matches the container stays
     * empty.
     */
    public void loadAds() {
        if (Utils.isNetworkAvailable(this)) {
            LinearLayout linearAdsBanner = findViewById(R.id.linearAdsBanner);
            linearAdsBanner.removeAllViews();

            // Utils.adsModel is static state shared with the rest of the app; both ids are read
            // from it on every call.
            String bannerType = Utils.getAdType(Utils.adsModel.getBanner_ads());
            String rectangleType = Utils.getAdType(Utils.adsModel.getRectangle_ads());
            if (bannerType.equals(Utils.AD_TYPE_ADMOB)) {
                bannerAdView = new com.google.android.gms.ads.AdView(this);
                bannerAdView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
                bannerAdView.setAdUnitId(Utils.adsModel.getBanner_ads());
                // Create an ad request.
                AdRequest adRequest =
                        new AdRequest.Builder().build();
                // The view is added to the container before loadAd, so it is already in the layout
                // when the ad arrives.
                linearAdsBanner.addView(bannerAdView);
                // Start loading the ad in the background.
                bannerAdView.loadAd(adRequest);
            } else if (rectangleType.equals(Utils.AD_TYPE_FACEBOOK)) {
                rectangleAdView = new AdView(this, Utils.adsModel.getRectangle_ads(), AdSize.RECTANGLE_HEIGHT_250);
                linearAdsBanner.addView(rectangleAdView);
                rectangleAdView.loadAd();
            }
        }
    }


    @Override
    public void onPause() {
        // Only the Google view is paused and resumed; the Facebook view is handled only in
        // onDestroy.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Both ad views are destroyed before super.onDestroy so their resources are released while
        // the activity is still alive.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (rectangleAdView != null) {
            rectangleAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }
}
