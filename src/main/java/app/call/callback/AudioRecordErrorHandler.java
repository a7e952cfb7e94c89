/*
 * Receives the WebRTC audio device module's recording error callbacks. All three handlers are
 * empty, so init, start and runtime recording errors are dropped.
 */
package app.call.callback;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;

import org.webrtc.audio.JavaAudioDeviceModule;

public class AudioRecordErrorHandler implements JavaAudioDeviceModule.AudioRecordErrorCallback {

    /**
     * The activity argument is not stored.
     */
    public AudioRecordErrorHandler(VideoCallActivity activity) {
    }

    @Override
    public void onWebRtcAudioRecordError(String errorMessage) {

    }

    @Override
    public void onWebRtcAudioRecordInitError(String errorMessage) {

    }

    @Override
    public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode audioRecordStartErrorCode, String errorMessage) {

    }
}
