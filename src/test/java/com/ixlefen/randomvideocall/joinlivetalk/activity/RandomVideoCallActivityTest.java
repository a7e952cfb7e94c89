/*
 * Runs the call screen that plays Utils.videoLink as the partner's video, with camera shadows set
 * up so CameraView can open a preview. open() keeps each controller so tearDown can pause, stop
 * and destroy every screen a test opened. The tests check the player, a generated partner name,
 * the duration timer, the mic, camera and disconnect buttons, the report dialog, the end of
 * playback and a missing link.
 */
package com.ixlefen.randomvideocall.joinlivetalk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.ixlefen.randomvideocall.joinlivetalk.R;
import com.ixlefen.randomvideocall.joinlivetalk.StartApp;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;
import com.otaliastudios.cameraview.controls.Facing;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RandomVideoCallActivityTest {

    /**
     * Every screen opened in a test, for tearDown.
     */
    private final List<ActivityController<RandomVideoCallActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // A back (0) and a front (1) camera, each with the recording profile CameraView reads on opening.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Facing 0 is CAMERA_FACING_BACK and 1 is CAMERA_FACING_FRONT, so each id matches its
            // facing.
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
            ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW,
                    ShadowCamcorderProfile.createProfile(30, 1, 2, 2, 30, 1000000, 640, 480, 1000, 1, 44100, 1));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Reset before each test, since the last test sets the link to null and empty.
        Utils.videoLink = "http://127.0.0.1:8186/videos/1.mp4";
    }

    @After
    public void tearDown() {
        for (ActivityController<RandomVideoCallActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private RandomVideoCallActivity open() {
        opened.add(Robolectric.buildActivity(RandomVideoCallActivity.class).setup());
        // Returns the screen of the controller just added.
        return opened.get(opened.size() - 1).get();
    }

    private static int iconOf(android.widget.ImageView view) {
        // Resource id the button's current drawable was made from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsTheLinkWithAMadeUpPartnerAndControls() throws Exception {
        RandomVideoCallActivity call = open();
        // The player view's texts include the link it plays.
        assertTrue(StartApp.visibleTexts(call.videoPlayer).contains(Utils.videoLink));
        String name = call.opponentNameText.getText().toString();
        assertFalse(name.isEmpty());
        // The initial shown is the first character of the partner's name.
        assertEquals(name.substring(0, 1), call.nameInitialText.getText().toString());

        // The camera preview opens on CameraView's thread; the duration ticks on a timer thread.
        long deadline = System.currentTimeMillis() + 10000;
        // The "HH:MM:SS" text is fixed-width and zero-padded, so string order equals time order:
        // "00:00:10" compares above "00:00:02".
        while ((call.cameraView.getCameraOptions() == null || call.callDurationText.getText().toString().compareTo("00:00:02") < 0)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Asserted after the loop so a 10 s timeout fails on whichever condition was not met.
        assertNotNull(call.cameraView.getCameraOptions());
        assertTrue(call.callDurationText.getText().toString().compareTo("00:00:02") >= 0);

        call.micButton.performClick();
        // Each mic tap flips the icon between off and on.
        assertEquals(R.drawable.ic_mic_off_icon, iconOf(call.micButton));
        call.micButton.performClick();
        assertEquals(R.drawable.ic_mic_on_icon, iconOf(call.micButton));
        call.cameraSwitchButton.performClick();
        // The preview starts with the front camera, so the first switch goes to the back one.
        assertEquals(Facing.BACK, call.cameraView.getFacing());
        call.cameraSwitchButton.performClick();
        assertEquals(Facing.FRONT, call.cameraView.getFacing());
        call.disconnectButton.performClick();
        assertTrue(call.isFinishing());
    }

    @Test
    public void reportVideoEndAndMissingLinkCloseTheScreen() {
        RandomVideoCallActivity call = open();
        call.reportButton.performClick();
        AlertDialog report = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only dismisses the report dialog.
        report.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(report.isShowing());
        assertFalse(call.isFinishing());
        call.reportButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("User banned successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());

        RandomVideoCallActivity watched = open();
        // Advances the looper clock to 1 s before PLAYING_TIME_MS: the screen stays open, then
        // closes once that time is reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SimpleExoPlayer.PLAYING_TIME_MS - 1000));
        assertFalse(watched.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(watched.isFinishing());

        // A null or empty link closes the screen as soon as it opens.
        for (String link : new String[] {null, ""}) {
            Utils.videoLink = link;
            assertTrue(open().isFinishing());
        }
    }
}
