/*
 * Exercises the main screen under Robolectric with ads off and a saved profile: showing the
 * profile, opening the profile and settings screens, the consent and permission path to the call,
 * the offline network error dialog and the rate/exit dialog on back. setUp resets the shared
 * static state and writes name and gender before each test, because open() builds the activity
 * through setup and its onCreate reads them. Tests that must skip the consent dialog set
 * KEY_SHOW_DIALOG to false and grant the permissions before calling open(). started() consumes the
 * intent it reads.
 */
package com.ixlefen.randomvideocall.joinlivetalk.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixlefen.randomvideocall.joinlivetalk.R;
import com.ixlefen.randomvideocall.joinlivetalk.StartApp;
import com.ixlefen.randomvideocall.joinlivetalk.models.AdsModel;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JoinIxleFenMainActivityTest {

    /**
     * Order matters: the permission request is compared with assertArrayEquals.
     */
    private static final String[] PERMS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is MODE_PRIVATE.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(Utils.PREFS_NAME, 0);

    @Before
    public void setUp() {
        Utils.adsModel = new AdsModel(); // ads off, as when the ads call fails
        JoinIxleFenMainActivity.clickCount = 0;
        // Gender 3 is the third option, other, which the screen shows with ic_other_white.
        prefs.edit().putString(Utils.KEY_NAME, "Robin").putInt(Utils.KEY_GENDER, 3).apply();
    }

    private static JoinIxleFenMainActivity open() {
        return Robolectric.buildActivity(JoinIxleFenMainActivity.class).setup().get();
    }

    /** Class name of the screen the activity started last, or null. */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started since the last read.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txtTileDialog)).getText().toString();
    }

    @Test
    public void showsProfileOpensItsScreensAndCalls() throws Exception {
        prefs.edit().putBoolean(Utils.KEY_SHOW_DIALOG, false).apply();
        shadowOf(app).grantPermissions(PERMS);
        JoinIxleFenMainActivity main = open();
        assertEquals("Robin", main.displayNameText.getText().toString());
        assertEquals(R.drawable.ic_other_white, shadowOf(main.genderImage.getDrawable()).getCreatedFromResId());
        // The referrer flag is saved when online; the offline test expects it unset.
        assertTrue(prefs.getBoolean(Utils.KEY_REFERRER_SAVED, false));

        main.genderLayout.performClick();
        // Builds the profile screen from the intent the main screen started, so its extras reach
        // it and the name comes prefilled.
        ProfileSettingActivity profile = (ProfileSettingActivity) StartApp.start(shadowOf(main).getNextStartedActivity());
        assertEquals("Robin", profile.nameEdit.getText().toString());
        main.imageSettingLayout.performClick();
        assertEquals(SettingActivity.class.getName(), started(main));
        // Consent is marked and permissions granted, so the tap goes straight to the call.
        main.tapToCallText.performClick();
        assertEquals(VideoCallActivity.class.getName(), started(main));
    }

    @Test
    public void consentThenPermissionRequestLeadToTheCall() {
        // Neither consent nor permissions are set here, so the tap opens the consent dialog first.
        JoinIxleFenMainActivity main = open();
        main.tapToCallText.performClick();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertTrue(Utils.isConsentPending(main));
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's button handling finish before consent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Utils.isConsentPending(main));

        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Camera and microphone are requested together with request code 111.
        assertEquals(111, request.requestCode);
        assertArrayEquals(PERMS, request.requestedPermissions);
        // Clears earlier starts so the denied result below is judged alone.
        shadowOf(main).clearNextStartedActivities();
        // -1 is PERMISSION_DENIED for both, so no call starts.
        main.onRequestPermissionsResult(111, PERMS, new int[] {-1, -1});
        assertNull(started(main));
        // Granted in the shadow too, so the activity's own permission checks agree with the 0
        // (PERMISSION_GRANTED) results.
        shadowOf(app).grantPermissions(PERMS);
        main.onRequestPermissionsResult(111, PERMS, new int[] {0, 0});
        assertEquals(VideoCallActivity.class.getName(), started(main));
    }

    @Test
    public void offlineShowsNetworkErrorOnResumeAndTap() {
        // A null active network makes the device offline.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        prefs.edit().putBoolean(Utils.KEY_SHOW_DIALOG, false).apply();
        shadowOf(app).grantPermissions(PERMS);
        JoinIxleFenMainActivity main = open();
        assertFalse(prefs.getBoolean(Utils.KEY_REFERRER_SAVED, false));
        Dialog onResume = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.network_error_title), title(onResume));
        onResume.findViewById(R.id.btnPositive).performClick();
        assertFalse(onResume.isShowing());

        main.tapToCallText.performClick();
        Dialog onTap = ShadowDialog.getLatestDialog();
        // The tap shows a new dialog rather than reopening the one from resume.
        assertNotSame(onResume, onTap);
        assertTrue(onTap.isShowing());
        assertEquals(app.getString(R.string.network_error_title), title(onTap));
        assertNull(started(main));
    }

    @Test
    public void backShowsRateExitDialog() {
        JoinIxleFenMainActivity main = open();
        Dialog rate = pressBackAndClick(main, R.id.btnPositive);
        assertEquals("Join Live Talk Rate us", title(rate));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button opens the Play Store page built from the package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        // Cancel only closes the dialog; the negative button finishes the activity.
        pressBackAndClick(main, R.id.btnCancel);
        assertFalse(main.isFinishing());
        pressBackAndClick(main, R.id.btnNegative);
        assertTrue(main.isFinishing());
    }

    private static Dialog pressBackAndClick(Activity main, int button) {
        // Each call opens a fresh dialog; the helper checks it is showing before the click and
        // closed after it.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }
}
