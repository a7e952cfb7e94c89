/*
 * Drives the main screen and the call screen under Robolectric, with the ad settings written
 * straight into Utils, and checks which ad units show where and how the interstitial gates the
 * call. main() resets the static state that tests share, marks consent as given, grants camera and
 * microphone and builds the activity through setup, so each test starts the same way whatever
 * order tests run in. The tests expect each ad view to show the text "Ad " followed by its unit
 * id. started() consumes the next started intent, so each check sees only activities started since
 * the previous one.
 */
package com.ixlefen.randomvideocall.joinlivetalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ixlefen.randomvideocall.joinlivetalk.activity.JoinIxleFenMainActivity;
import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;
import com.ixlefen.randomvideocall.joinlivetalk.models.AdsModel;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Ads configuration as the launcher would load it; consent given, camera and microphone granted. */
    static ActivityController<JoinIxleFenMainActivity> main(boolean on, String banner, String nativeId, String interstitial) {
        AdsModel ads = new AdsModel();
        ads.setStatus(on);
        ads.setBanner_ads(banner);
        ads.setNative_ads(nativeId);
        ads.setIntrestitial_ads(interstitial);
        // Static fields outlive a single test, so the model, the cached ads and the tap count are
        // reset here and nothing carries over from an earlier test.
        Utils.adsModel = ads;
        Utils.admobAd = null;
        Utils.fbAd = null;
        JoinIxleFenMainActivity.clickCount = 0;
        // Written before the activity is built, so its onCreate and onResume already see it.
        RuntimeEnvironment.getApplication().getSharedPreferences(Utils.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(Utils.KEY_SHOW_DIALOG, false).apply();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // setup() runs create, start, resume and makes the window visible.
        return Robolectric.buildActivity(JoinIxleFenMainActivity.class).setup();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean started(Activity screen) {
        // getNextStartedActivity removes the intent it returns, so a second call only sees later
        // starts.
        return shadowOf(screen).getNextStartedActivity() != null;
    }

    static List<String> dialogAd() {
        // Reads the ad slot of the most recently shown dialog.
        return StartApp.visibleTexts(ShadowDialog.getLatestDialog().findViewById(R.id.linearAdsBanner));
    }

    @Test
    public void admobBannerAndNativeAdReachTheMainScreenAndItsDialogs() {
        // AdMob banner and native units, no interstitial.
        ActivityController<JoinIxleFenMainActivity> main = main(true, "ca-app-pub-1/2", "ca-app-pub-1/3", null);
        JoinIxleFenMainActivity screen = main.get();
        assertEquals(List.of("Ad ca-app-pub-1/2"), StartApp.visibleTexts(screen.findViewById(R.id.linearAdsBanner)));
        // Back opens the exit dialog, whose ad slot holds the native ad.
        screen.onBackPressed();
        assertTrue(dialogAd().contains("Ad ca-app-pub-1/3"));
        // Offline: the network error dialog shows the cached ad too.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Resuming while offline shows the network error dialog, which reads the same native ad.
        main.pause().resume();
        assertTrue(dialogAd().contains("Ad ca-app-pub-1/3"));
        main.pause().stop().destroy();
        // Destroying the screen empties the banner container.
        assertEquals(0, screen.bannerAdView.getChildCount());
    }

    @Test
    public void facebookInterstitialGoesOnToTheCallWhoseWaitingScreenShowsTheAds() throws Exception {
        // Unit ids of digits, an underscore and digits are Facebook units, per the getAdType cases
        // below.
        JoinIxleFenMainActivity screen = main(true, null, "111_333", "111_444").get();
        screen.findViewById(R.id.txtTapToCall).performClick();
        // peekNextStartedActivity leaves the intent in place for the check after idle().
        assertNull(shadowOf(screen).peekNextStartedActivity()); // the interstitial shows first
        // Running the looper lets the interstitial finish and the screen move on to the call.
        idle();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), intent.getComponent().getClassName());
        // The banner unit is set only after the main screen was built, so it appears only on the
        // call screen, which reads the model in its own onCreate.
        Utils.adsModel.setBanner_ads("111_222");
        ActivityController<VideoCallActivity> call = Robolectric.buildActivity(VideoCallActivity.class, intent).setup();
        idle();
        assertTrue(StartApp.visibleTexts(call.get().findViewById(R.id.linearAdsNative)).contains("Ad 111_333"));
        assertEquals(List.of("Ad 111_222"), StartApp.visibleTexts(call.get().findViewById(R.id.linearAdsBanner)));
        // Hang up once the login has put this user in a room, so no half-paired room stays on the server.
        StartApp.await(() -> call.get().signallingClient.isInitiator);
        call.pause().stop().destroy();
    }

    @Test
    public void interstitialCycleFailedLoadAndNoInterstitialUnit() {
        ActivityController<JoinIxleFenMainActivity> main = main(true, null, null, "ca-app-pub-1/4");
        JoinIxleFenMainActivity screen = main.get();
        View tap = screen.findViewById(R.id.txtTapToCall);
        // Four taps trace the cycle: tap 0 shows the interstitial and starts the call only after
        // idle; taps 1 and 2 start at once; tap 3, after the resume, begins a new cycle like tap
        // 0.
        for (int i = 0; i < 4; i++) {
            if (i == 3) {
                main.pause().resume(); // back from the call with the count at 3
                idle();
            }
            tap.performClick();
            // Only the first tap of a cycle (reset at 3) shows the interstitial; its closing goes on to the call.
            assertEquals(i % 3 != 0, started(screen));
            idle();
            // Taps 1 and 2 already had their intent consumed by the first check, so only taps 0
            // and 3 report a start here.
            assertEquals(i % 3 == 0, started(screen));
        }
        // A failed load brings "tap to call" back.
        Utils.adsModel.setIntrestitial_ads(null);
        // The unit id was just cleared, so this load fails: "tap to call" is hidden while loading
        // and shown again once the looper runs.
        screen.loadGmsInterstitial();
        assertEquals(View.INVISIBLE, tap.getVisibility());
        idle();
        assertEquals(View.VISIBLE, tap.getVisibility());
        // Ads on without an interstitial unit: the first tap of a cycle goes straight on to the call.
        JoinIxleFenMainActivity.clickCount = 3;
        // Resuming with the count at 3 starts a new cycle, as at i == 3 above.
        main.pause().resume();
        tap.performClick();
        assertTrue(started(screen));
    }

    @Test
    public void adTypeFollowsTheUnitIdAndAdsOffShowNothing() {
        // An AdMob id needs "ca-app-pub-", digits, then "/" or "~" and digits; "ca-app-pub-x/1"
        // fails on the letter.
        assertEquals(Utils.AD_TYPE_ADMOB, Utils.getAdType("ca-app-pub-123/456"));
        assertEquals(Utils.AD_TYPE_ADMOB, Utils.getAdType("ca-app-pub-123~456"));
        assertEquals(Utils.AD_TYPE_FACEBOOK, Utils.getAdType("123_456"));
        // Null, empty, a hyphen in place of the underscore, or plain letters all give no ad type.
        for (String none : new String[]{null, "", "ca-app-pub-x/1", "123-456", "abc"}) {
            assertEquals(Utils.AD_TYPE_NONE, Utils.getAdType(none));
        }
        // Ads off: no native ad loads, the exit dialog's slot stays empty.
        JoinIxleFenMainActivity screen = main(false, null, "ca-app-pub-1/3", null).get();
        assertNull(Utils.admobAd);
        screen.onBackPressed();
        // The exit dialog's slot has no children at all, not just no visible text.
        assertEquals(0, ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.linearAdsBanner)).getChildCount());
    }
}
