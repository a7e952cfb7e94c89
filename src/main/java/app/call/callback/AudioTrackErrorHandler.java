/*
 * Receives the WebRTC audio device module's playback error callbacks. All three handlers are
 * empty, so init, start and runtime playback errors are dropped.
 */
package app.call.callback;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;

import org.webrtc.audio.JavaAudioDeviceModule;

public class AudioTrackErrorHandler implements JavaAudioDeviceModule.AudioTrackErrorCallback {

    /**
     * The activity argument is not stored.
     */
    public AudioTrackErrorHandler(VideoCallActivity activity) {
    }

    @Override
    public void onWebRtcAudioTrackError(String errorMessage) {

    }

    @Override
    public void onWebRtcAudioTrackInitError(String errorMessage) {

    }

    @Override
    public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode audioTrackStartErrorCode, String errorMessage) {

    }
}
