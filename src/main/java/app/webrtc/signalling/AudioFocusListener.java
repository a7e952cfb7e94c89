/*
 * Turns the system's audio focus change code into the name of its constant and writes that name to
 * the debug log. It changes no audio state, so the routing set up by the call's audio manager
 * stays as it is when focus is lost or gained.
 */
package app.webrtc.signalling;

import android.util.Log;

/**
 * Audio focus listener of the call's audio manager. Focus changes are only logged: the call keeps
 * playing whatever other apps do.
 */
public final class AudioFocusListener implements android.media.AudioManager.OnAudioFocusChangeListener {
    public final AudioManager audioManager;

    public AudioFocusListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        String typeOfChange;
        // Any value outside the seven listed constants is logged as AUDIOFOCUS_INVALID.
        switch (focusChange) {
            case android.media.AudioManager.AUDIOFOCUS_GAIN:
                typeOfChange = "AUDIOFOCUS_GAIN";
                break;
            case android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                typeOfChange = "AUDIOFOCUS_GAIN_TRANSIENT";
                break;
            case android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
                typeOfChange = "AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE";
                break;
            case android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                typeOfChange = "AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK";
                break;
            case android.media.AudioManager.AUDIOFOCUS_LOSS:
                typeOfChange = "AUDIOFOCUS_LOSS";
                break;
            case android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                typeOfChange = "AUDIOFOCUS_LOSS_TRANSIENT";
                break;
            case android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                typeOfChange = "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK";
                break;
            default:
                typeOfChange = "AUDIOFOCUS_INVALID";
                break;
        }
        // Logged under the audio manager's own tag, so focus changes show up among its device
        // routing lines.
        Log.d("AppRTCAudioManager", "onAudioFocusChange: " + typeOfChange);
    }
}
