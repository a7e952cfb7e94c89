/*
 * Robolectric tests of the settings screen. One test clicks each settings card and checks the
 * intent it starts or the dialog it shows. The other test opens the call settings screen from the
 * intent its card starts, flips the speaker switch and moves the call limit spinner. It then
 * checks that both values land in the shared preferences and that a fresh screen reads them back.
 * The two helpers build a fully set-up activity and press a button on the newest dialog.
 */
package com.ixlefen.randomvideocall.joinlivetalk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixlefen.randomvideocall.joinlivetalk.R;
import com.ixlefen.randomvideocall.joinlivetalk.StartApp;
import com.ixlefen.randomvideocall.joinlivetalk.models.AdsModel;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is Context.MODE_PRIVATE; it opens the preferences file named by Utils.PREFS_NAME, so
     * the tests can read stored values directly.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(Utils.PREFS_NAME, 0);

    private static SettingActivity open() {
        // setup() drives the activity through create, start and resume until it is visible, so its
        // cards can be clicked at once.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Presses one button on the latest dialog, then drains the main looper so any posted dismissal
     * has run; the assertion fails the test if the dialog stays open.
     */
    private static AlertDialog clickDialogButton(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void eachCardDoesItsJob() {
        // Utils.adsModel is static, so it is set before open() and gives the privacy card a known
        // link to check against.
        Utils.adsModel = new AdsModel();
        Utils.adsModel.setPrivercy_policy("https://example.com/privacy");
        SettingActivity settings = open();
        settings.profileEditCard.performClick();
        // getNextStartedActivity removes the intent it returns, so each call yields only the next
        // start not yet checked.
        Intent profile = shadowOf(settings).getNextStartedActivity();
        assertEquals(ProfileSettingActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen must open with both isEdit and isMain true.
        assertTrue(profile.getBooleanExtra("isEdit", false) && profile.getBooleanExtra("isMain", false));
        settings.callSettingCard.performClick();
        assertEquals(CallSettingActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.privacyCard.performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://example.com/privacy", privacy.getDataString());

        settings.termsCard.performClick();
        // The terms dialog must not be cancelable, and the WebView is the first child of its
        // appcompat custom frame, whose last loaded URL must be the terms URL.
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(terms).isCancelable());
        WebView web = (WebView) ((ViewGroup) terms.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals(Utils.getTermsandConditionsUrl(), shadowOf(web).getLastLoadedUrl());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        // With no app able to take a text/plain ACTION_SEND, the card shows the app's own "No apps
        // found" dialog and starts nothing; once a resolver is registered, the share intent goes
        // out with text ending in details?id= and the package name.
        settings.shareAppCard.performClick();
        assertEquals("No apps found", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtTileDialog)).getText().toString());
        assertNull(shadowOf(settings).getNextStartedActivity());
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), new ResolveInfo());
        settings.shareAppCard.performClick();
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));

        // The rate dialog is opened three times: neutral and negative only dismiss it, and
        // positive opens the Play Store page, so exactly one intent is queued, as the two asserts
        // below confirm.
        for (int button : new int[] {DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            settings.rateUsCard.performClick();
            clickDialogButton(button);
        }
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(settings).getNextStartedActivity().getDataString());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void callSettingsShowAndStoreTheValues() throws Exception {
        SettingActivity settings = open();
        settings.callSettingCard.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // The same intent is reused further down to build a second screen that must show the
        // stored values.
        CallSettingActivity calls = (CallSettingActivity) StartApp.start(intent);
        Spinner limit = calls.findViewById(R.id.spinnerCounter);
        // With nothing stored yet, the speaker switch starts on and the limit spinner at position
        // 4.
        assertTrue(calls.speakerSwitch.isChecked());
        assertEquals(4, limit.getSelectedItemPosition());
        calls.speakerSwitch.performClick();
        // Position 7 is stored as 8, so the stored counter is the position plus one, and the
        // second screen maps 8 back to position 7; the looper idle lets the spinner's posted
        // selection callback run before the preferences are read.
        limit.setSelection(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean(Utils.KEY_SPEAKER_ON, true));
        assertEquals(8, prefs.getInt(Utils.KEY_COUNTER, 0));
        calls.findViewById(R.id.imgBack).performClick();
        assertTrue(calls.isFinishing());

        CallSettingActivity again = (CallSettingActivity) StartApp.start(intent);
        assertFalse(again.speakerSwitch.isChecked());
        assertEquals(7, ((Spinner) again.findViewById(R.id.spinnerCounter)).getSelectedItemPosition());
    }
}
