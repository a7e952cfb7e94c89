package com.ixlefen.randomvideocall.joinlivetalk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import com.facebook.ads.Ad;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ixlefen.randomvideocall.joinlivetalk.MyApplication;
import com.ixlefen.randomvideocall.joinlivetalk.R;
import com.ixlefen.randomvideocall.joinlivetalk.models.AdsModel;

/**
 * Shared settings, server addresses, ad choices and call state of the app.
 */
public class Utils {

    public static final String TAG = "RandomVideoCall";

    // Preferences file and its keys.
    public static final String PREFS_NAME = "random_video_call_prefs";
    public static final String KEY_NAME = "display_name";
    public static final String KEY_GENDER = "gender";
    /** Call time limit in minutes. */
    public static final String KEY_COUNTER = "call_time_limit";
    public static final String KEY_SPEAKER_ON = "speaker_on";
    /** True while the consent dialog still has to be accepted. */
    public static final String KEY_SHOW_DIALOG = "show_consent_dialog";
    public static final String KEY_REFERRER_SAVED = "referrer_saved";

    // Ad networks returned by getAdType.
    public static final String AD_TYPE_ADMOB = "admob";
    public static final String AD_TYPE_FACEBOOK = "facebook";
    public static final String AD_TYPE_NONE = "none";

    /**
     * Ads configuration loaded at start; empty (ads off) until then.
     */
    public static AdsModel adsModel = new AdsModel();
    /** Cached native ads, one per network. */
    public static UnifiedNativeAd admobAd;
    public static Ad fbAd;

    /** Partner video of the current call, and the device id of the other side. */
    public static String videoLink;
    public static String opponentDeviceId;

    public static String getDisplayName(Context context) {
        return (context == null ? MyApplication.instance : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_NAME, "");
    }

    public static boolean isSpeakerOn(Context context) {
        return (context == null ? MyApplication.instance : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_SPEAKER_ON, true);
    }

    public static boolean isConsentPending(Context context) {
        return (context == null ? MyApplication.instance : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_SHOW_DIALOG, true);
    }

    /**
     * Stores that the consent is still pending; only accepting the dialog turns it off.
     */
    public static void updateConsent(Context context) {
        (context == null ? MyApplication.instance : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_SHOW_DIALOG, true).apply();
    }

    public static void markReferrerChecked(Context context, boolean checked) {
        (context == null ? MyApplication.instance : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_REFERRER_SAVED, checked).apply();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /** Backend base address, ending with '/'. */
    public static String baseAppUrl() {
        return MyApplication.instance.getString(R.string.base_app_url);
    }

    public static String getSocketUrl() {
        return MyApplication.instance.getString(R.string.socket_url);
    }

    public static String getTermsandConditionsUrl() {
        return MyApplication.instance.getString(R.string.terms_url);
    }

    /** The app's id as the backend knows it. */
    public static String getAppName() {
        return MyApplication.instance.getPackageName();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Ad network of a unit id: AdMob ids look like "ca-app-pub-123/456" (or "~"), Facebook
     * placement ids like "123_456"; anything else is AD_TYPE_NONE.
     */
    public static String getAdType(String unitId) {
        if (unitId == null) {
            return AD_TYPE_NONE;
        }
        if (unitId.matches("ca-app-pub-\\d+[/~]\\d+")) {
            return AD_TYPE_ADMOB;
        }
        if (unitId.matches("\\d+_\\d+")) {
            return AD_TYPE_FACEBOOK;
        }
        return AD_TYPE_NONE;
    }

    public static void openPrivacyPolicy(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adsModel.getPrivercy_policy())));
    }
}
