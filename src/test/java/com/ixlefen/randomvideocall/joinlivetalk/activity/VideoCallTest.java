/*
 * Robolectric tests of the video call screen. Each test opens two VideoCallActivity instances in
 * one process and waits until both show a running call with each other. The tests then check the
 * remote video, names, timer and audio state. They also drive the mic, the camera switch, the
 * full-screen toggle, hang-up, reporting, the time limit, ICE loss and the speaker choice. A last
 * test checks the countdown that moves on to the next video when nobody joins. setUp gives both
 * sides one device id and one user name.
 */
package com.ixlefen.randomvideocall.joinlivetalk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.webrtc.signalling.AudioManager;

import com.ixlefen.randomvideocall.joinlivetalk.R;
import com.ixlefen.randomvideocall.joinlivetalk.StartApp;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;

/**
 * The video call between two users through the stand-in server that `mvn test` starts.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * These are the preferences the tests use to set the user name, the call limit and the speaker
     * choice before a call starts.
     */
    SharedPreferences prefs = app.getSharedPreferences(Utils.PREFS_NAME, Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        // Both permissions are granted before any activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Both instances run in one process and so share ANDROID_ID "device1"; the report test
        // expects this value as the opponent's device id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        // Both sides share this name, so each one sees "robin" as the opponent and "R" as the
        // initial.
        prefs.edit().putString(Utils.KEY_NAME, "robin").apply();
        // Camera 0 faces front and camera 1 faces back; switching cameras is expected to open id 1
        // and to stop mirroring.
        for (int i = 0; i < 2; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = i == 0 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            ShadowCamera.addCameraInfo(i, info);
        }
    }

    /**
     * A side counts as in a call once its waiting and progress overlays are gone, the timer has
     * counted at least one second and an opponent name is shown.
     */
    static boolean inCall(VideoCallActivity a) {
        return a.waitingLayout.getVisibility() == View.GONE && a.progressLayout.getVisibility() == View.GONE
                && a.callSeconds > 0 && a.opponentNameText.length() > 0;
    }

    /** Two users open the call screen; returns them once both calls run. */
    static VideoCallActivity[] pair() throws InterruptedException {
        VideoCallActivity a = Robolectric.buildActivity(VideoCallActivity.class).setup().get();
        VideoCallActivity b = Robolectric.buildActivity(VideoCallActivity.class).setup().get();
        StartApp.await(() -> inCall(a) && inCall(b));
        return new VideoCallActivity[]{a, b};
    }

    static boolean remoteVideoShown(VideoCallActivity a) {
        // Reads the peer connection's remote streams by reflection and checks that the first
        // stream's first video track feeds this screen's remote renderer; it throws if no remote
        // stream or video track exists yet, so use it only once a call runs.
        Map<String, MediaStream> streams = ReflectionHelpers.getField(a.peerConnection, "remoteStreams");
        MediaStream stream = streams.values().iterator().next();
        return ReflectionHelpers.<List<?>>getField(stream.videoTracks.get(0), "sinks").contains(a.remoteRenderer);
    }

    static boolean mirrored(View renderer) {
        // Reads the renderer's private mirror flag by reflection.
        return ReflectionHelpers.getField(renderer, "mirror");
    }

    @Test
    public void pairedCallRunsAndItsControlsWork() throws Exception {
        VideoCallActivity[] call = pair();
        for (VideoCallActivity side : call) {
            assertTrue(remoteVideoShown(side));
            assertEquals("robin", side.opponentNameText.getText().toString());
            assertEquals("R", side.nameInitialText.getText().toString());
            // The timer reads HH:MM:SS, and a call that has just started shows 1 to 9 seconds.
            assertTrue(side.callDurationText.getText().toString().matches("00:00:0[1-9]"));
            assertEquals(AudioManager.AudioManagerState.RUNNING, side.audioManager.amState);
        }
        VideoCallActivity a = call[0], b = call[1];
        // An audio-only stream leaves the remote video as it is.
        PeerConnection.Observer observer = ReflectionHelpers.getField(a.peerConnection, "observer");
        observer.onAddStream(new MediaStream("audio"));
        assertTrue(remoteVideoShown(a));

        // The mic button toggles the local audio track and swaps its icon; two clicks restore
        // both.
        a.micButton.performClick();
        assertFalse(a.localAudioTrack.enabled());
        assertEquals(R.drawable.ic_mic_off_icon, shadowOf(a.micButton.getDrawable()).getCreatedFromResId());
        a.micButton.performClick();
        assertTrue(a.localAudioTrack.enabled());
        assertEquals(R.drawable.ic_mic_on_icon, shadowOf(a.micButton.getDrawable()).getCreatedFromResId());

        // While a uses the front camera, b mirrors a's video; after a switches to camera 1, a's
        // local view stops mirroring at once, but b's view changes only once the switch reaches b,
        // hence the await.
        assertTrue(mirrored(b.remoteRenderer));
        a.cameraSwitchButton.performClick();
        assertFalse(mirrored(a.localRenderer));
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        StartApp.await(() -> !mirrored(b.remoteRenderer));

        // Tapping the remote view hides the controls and the top bar, and tapping the local view
        // brings the controls back.
        a.remoteRenderer.performClick();
        assertEquals(View.GONE, a.bottomLayout.getVisibility());
        assertEquals(View.GONE, a.topContainer.getVisibility());
        a.localRenderer.performClick();
        assertEquals(View.VISIBLE, a.bottomLayout.getVisibility());

        // The factory is kept so its signalling executor can be checked after hang-up; hanging up
        // on a must also end b's call.
        PeerConnectionFactory factory = a.peerConnectionFactory;
        a.disconnectButton.performClick();
        assertTrue(a.isFinishing());
        assertTrue(ReflectionHelpers.<ExecutorService>getField(factory, "signalingThread").isShutdown());
        StartApp.await(b::isFinishing);
    }

    @Test
    public void reportBlocksTheUserAndEndsTheCall() throws Exception {
        VideoCallActivity[] call = pair();
        // Reporting asks for confirmation; confirming ends both calls, shows the success toast and
        // records the opponent's device id, which is "device1" because both sides share it.
        call[0].reportButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.await(() -> call[0].isFinishing() && call[1].isFinishing());
        assertEquals("User banned successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("device1", Utils.opponentDeviceId);
    }

    @Test
    public void callEndsAtTheTimeLimitOrWhenIceDisconnects() throws Exception {
        // A limit of 1 means one minute: with callSeconds set to 58 the timer reaches 60, shows
        // 00:01:00 and both calls end.
        prefs.edit().putInt(Utils.KEY_COUNTER, 1).apply();
        VideoCallActivity[] call = pair();
        call[0].callSeconds = 58;
        StartApp.await(() -> call[0].isFinishing() && call[1].isFinishing());
        assertEquals("00:01:00", call[0].callDurationText.getText().toString());

        VideoCallActivity[] next = pair();
        // On a second pair, a DISCONNECTED ICE state reported on one side's observer must end both
        // calls.
        PeerConnection.Observer observer = ReflectionHelpers.getField(next[1].peerConnection, "observer");
        observer.onIceConnectionChange(PeerConnection.IceConnectionState.DISCONNECTED);
        StartApp.await(() -> next[0].isFinishing() && next[1].isFinishing());
    }

    @Test
    public void speakerSettingPicksTheAudioDevice() throws Exception {
        // With telephony the device has an earpiece, so the call uses it while the speaker setting
        // is off.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        prefs.edit().putBoolean(Utils.KEY_SPEAKER_ON, false).apply();
        VideoCallActivity[] call = pair();
        AudioManager audio = call[0].audioManager;
        assertEquals(AudioManager.AudioDevice.EARPIECE, audio.selectedAudioDevice);
        assertFalse(audio.systemAudioManager.isSpeakerphoneOn());

        prefs.edit().putBoolean(Utils.KEY_SPEAKER_ON, true).apply();
        // The new speaker setting takes effect on the next device update; a headset-unplug
        // broadcast with state 0 triggers one, and the looper idle lets it run, after which the
        // speakerphone is chosen.
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AudioManager.AudioDevice.SPEAKER_PHONE, audio.selectedAudioDevice);
        assertTrue(audio.systemAudioManager.isSpeakerphoneOn());
        call[0].disconnectButton.performClick();
        StartApp.await(call[1]::isFinishing);
    }

    @Test
    public void countdownAtZeroMovesToTheNextVideo() throws Exception {
        StartApp.launch();
        shadowOf(Looper.getMainLooper()).idle();
        // The "count" value in the video_c preferences advances by one and wraps 5 to 1 after each
        // finished wait, and the next video is named by the new count: count 4 gives 5.mp4 and
        // stores 5, count 5 gives 1.mp4 and stores 1, matching count % 5 + 1.
        SharedPreferences videoCount = app.getSharedPreferences("video_c", 0);
        String[] expected = {"5.mp4", "1.mp4"};
        for (int count = 4; count <= 5; count++) {
            videoCount.edit().putInt("count", count).commit();
            // The static link is cleared so the check below sees only the link set in this round.
            Utils.videoLink = null;
            VideoCallActivity a = Robolectric.buildActivity(VideoCallActivity.class).setup().get();
            long start = a.waitingTime;
            // The first wait is 29 to 44 seconds inclusive, and the native ad layout is already
            // filled once setup has run.
            assertTrue(start >= 29 && start <= 44);
            assertTrue(a.nativeAdsLayout.getChildCount() > 0);
            // Nobody joins: the countdown runs while this user waits in the room it created.
            StartApp.await(() -> a.signallingClient.isInitiator && a.waitingTime < start);
            // Remaining seconds are shown as two digits, so 7 reads "07".
            assertEquals(String.format("%02d", a.waitingTime), a.waitingTimeText.getText().toString());
            // Forcing the countdown to zero ends the wait: the screen finishes and starts
            // RandomVideoCallActivity.
            a.waitingTime = 0;
            StartApp.await(a::isFinishing);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(RandomVideoCallActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(Utils.videoLink, Utils.videoLink.endsWith("/videos/" + expected[count - 4]));
            assertEquals(count % 5 + 1, videoCount.getInt("count", 0));
        }
    }
}
