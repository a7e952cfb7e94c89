package app.webrtc.signalling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

import java.util.HashSet;
import java.util.Set;

import org.webrtc.ThreadUtils;

/**
 * Routes the call's audio between the speaker phone, the earpiece, a wired headset and a bluetooth
 * headset, on top of the system's audio manager. VideoCallActivity.startCallSession starts it
 * (saves the system settings, takes audio focus, starts the bluetooth handling, registers the
 * wired headset receiver); stop() undoes all of that.
 */
public class AudioManager {
    public static final String TAG = "AppRTCAudioManager";

    public enum AudioManagerState {
        UNINITIALIZED,
        PREINITIALIZED,
        RUNNING
    }

    public enum AudioDevice {
        SPEAKER_PHONE,
        WIRED_HEADSET,
        EARPIECE,
        BLUETOOTH,
        NONE
    }

    /**
     * Told about the selected device and the available ones; every method is optional.
     */
    public interface AudioManagerEvents {
        default void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices) {
        }
    }

    /**
     * Follows a wired headset being plugged in or out ("state" 1 or 0).
     */
    public class WiredHeadsetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra("state", 0);
            Log.d(TAG, "WiredHeadsetReceiver.onReceive: a=" + intent.getAction()
                    + ", s=" + (state == 0 ? "unplugged" : "plugged")
                    + ", n=" + intent.getStringExtra("name")
                    + ", sb=" + isInitialStickyBroadcast());
            hasWiredHeadset = state == 1;
            updateAudioDeviceState();
        }
    }

    public final Context context;
    public final android.media.AudioManager systemAudioManager;
    public AudioManagerEvents audioManagerEvents;
    public AudioManagerState amState = AudioManagerState.UNINITIALIZED;
    public int savedAudioMode = android.media.AudioManager.MODE_INVALID;
    public boolean savedIsSpeakerPhoneOn;
    public boolean savedIsMicrophoneMute;
    public boolean hasWiredHeadset;
    public android.media.AudioManager.OnAudioFocusChangeListener audioFocusChangeListener;
    public AudioDevice userSelectedAudioDevice;
    public AudioDevice selectedAudioDevice;
    public final Set<AudioDevice> audioDevices = new HashSet<>();
    public final BluetoothController bluetoothManager;
    public final BroadcastReceiver wiredHeadsetReceiver = new WiredHeadsetReceiver();
    // Made on the thread that makes this manager; device changes must happen on that thread.
    public final ThreadUtils threadUtils = new ThreadUtils();

    public AudioManager(Context context) {
        this.context = context;
        systemAudioManager = (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        bluetoothManager = new BluetoothController(context, this);
    }

    public void stop() {
        Log.d(TAG, "stop");
        amState = AudioManagerState.UNINITIALIZED;
        context.unregisterReceiver(wiredHeadsetReceiver);
        bluetoothManager.stop();

        // Restore the audio settings saved when the call started.
        systemAudioManager.setSpeakerphoneOn(savedIsSpeakerPhoneOn);
        systemAudioManager.setMicrophoneMute(savedIsMicrophoneMute);
        systemAudioManager.setMode(savedAudioMode);

        systemAudioManager.abandonAudioFocus(audioFocusChangeListener);
        audioFocusChangeListener = null;
        audioManagerEvents = null;
        Log.d(TAG, "AudioManager stopped");
    }

    /**
     * Lists the devices that can play the call now and selects the default one: a bluetooth
     * headset, else a wired headset, else the earpiece (phones only), else the speaker phone. With
     * the speaker setting on, the speaker phone wins over the earpiece.
     */
    public void updateAudioDeviceState() {
        Log.d(TAG, "--- updateAudioDeviceState: wired headset=" + hasWiredHeadset
                + ", BT state=" + bluetoothManager.bluetoothState);
        audioDevices.clear();
        if (bluetoothManager.bluetoothState == BluetoothController.State.HEADSET_AVAILABLE
                || bluetoothManager.bluetoothState == BluetoothController.State.SCO_CONNECTING
                || bluetoothManager.bluetoothState == BluetoothController.State.SCO_CONNECTED) {
            audioDevices.add(AudioDevice.BLUETOOTH);
        }
        if (hasWiredHeadset) {
            // A wired headset replaces the earpiece.
            audioDevices.add(AudioDevice.WIRED_HEADSET);
        } else if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            audioDevices.add(AudioDevice.EARPIECE);
        }
        audioDevices.add(AudioDevice.SPEAKER_PHONE);

        AudioDevice defaultDevice;
        if (audioDevices.contains(AudioDevice.BLUETOOTH)) {
            defaultDevice = AudioDevice.BLUETOOTH;
        } else if (hasWiredHeadset) {
            defaultDevice = AudioDevice.WIRED_HEADSET;
        } else if (audioDevices.contains(AudioDevice.EARPIECE)) {
            defaultDevice = AudioDevice.EARPIECE;
        } else {
            defaultDevice = AudioDevice.SPEAKER_PHONE;
        }
        if (defaultDevice != selectedAudioDevice) {
            selectDevice(defaultDevice);
        }
        if (Utils.isSpeakerOn(context)) {
            new SpeakerSwitchTask(this).run();
        }
        Log.d(TAG, "--- updateAudioDeviceState done: available=" + audioDevices + ", selected=" + selectedAudioDevice);
    }

    public void selectDevice(AudioDevice device) {
        Log.d(TAG, "selectDevice(device=" + device + ")");
        // Only the speaker phone needs the speaker on; the other devices take the audio when it is off.
        systemAudioManager.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
        if (device == AudioDevice.BLUETOOTH) {
            bluetoothManager.startScoAudio();
        } else {
            bluetoothManager.stopScoAudio();
        }
        selectedAudioDevice = device;
        if (audioManagerEvents != null) {
            audioManagerEvents.onAudioDeviceChanged(selectedAudioDevice, audioDevices);
        }
    }
}
