/*
 * Keeps a headset state machine. The profile service listener sets it from the connected devices
 * once the headset proxy connects. The broadcast receiver moves it on headset connection and audio
 * link changes. startScoAudio and stopScoAudio move it between HEADSET_AVAILABLE, SCO_CONNECTING
 * and SCO_DISCONNECTING. Each change made by the listener or receiver ends in
 * updateAudioDeviceState, which can call back into startScoAudio or stopScoAudio through
 * selectDevice. Both callbacks ignore events while the state is UNINITIALIZED, and stop() returns
 * it there.
 */
package app.webrtc.signalling;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

/**
 * Follows a bluetooth headset for the call's audio manager: whether one is connected and whether
 * its voice (SCO) audio link is up. VideoCallActivity.startCallSession starts it (headset profile
 * proxy and receiver); every change of state makes the audio manager update its devices.
 */
public class BluetoothController {
    public static final String TAG = "VideoCallBluetoothManager";

    /**
     * The audio manager lists BLUETOOTH as a device only in HEADSET_AVAILABLE, SCO_CONNECTING and
     * SCO_CONNECTED.
     */
    public enum State {
        UNINITIALIZED,
        ERROR,
        HEADSET_UNAVAILABLE,
        HEADSET_AVAILABLE,
        SCO_DISCONNECTING,
        SCO_CONNECTING,
        SCO_CONNECTED
    }

    public final Context context;
    public final AudioManager appAudioManager;
    public final android.media.AudioManager audioManager;
    public State bluetoothState = State.UNINITIALIZED;
    public BluetoothHeadset bluetoothHeadset;
    public BluetoothDevice bluetoothDevice;
    /**
     * Counted up by each startScoAudio that gets past its guard and reset to 0 when the audio link
     * reports connected; here it is only logged.
     */
    public int scoConnectionAttempts;
    public BluetoothAdapter bluetoothAdapter;

    public final BluetoothProfile.ServiceListener bluetoothServiceListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            // Ignores other profiles and callbacks arriving after stop() has reset the state.
            if (profile != BluetoothProfile.HEADSET || bluetoothState == State.UNINITIALIZED) {
                return;
            }
            Log.d(TAG, "BluetoothServiceListener.onServiceConnected: BT state=" + bluetoothState);
            bluetoothHeadset = (BluetoothHeadset) proxy;
            List<BluetoothDevice> devices = bluetoothHeadset.getConnectedDevices();
            if (devices.isEmpty()) {
                bluetoothDevice = null;
                bluetoothState = State.HEADSET_UNAVAILABLE;
            } else {
                // With several connected headsets, only the first one in the list is used.
                bluetoothDevice = devices.get(0);
                bluetoothState = State.HEADSET_AVAILABLE;
            }
            appAudioManager.updateAudioDeviceState();
        }

        @Override
        public void onServiceDisconnected(int profile) {
            if (profile != BluetoothProfile.HEADSET || bluetoothState == State.UNINITIALIZED) {
                return;
            }
            Log.d(TAG, "BluetoothServiceListener.onServiceDisconnected: BT state=" + bluetoothState);
            // Runs before the state changes, because stopScoAudio acts only while the state is
            // SCO_CONNECTING or SCO_CONNECTED; setting HEADSET_UNAVAILABLE first would leave the
            // link open.
            stopScoAudio();
            bluetoothHeadset = null;
            bluetoothDevice = null;
            bluetoothState = State.HEADSET_UNAVAILABLE;
            appAudioManager.updateAudioDeviceState();
        }
    };

    /**
     * Headset connection changes and voice audio link changes.
     */
    public final BroadcastReceiver bluetoothHeadsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (bluetoothState == State.UNINITIALIZED) {
                return;
            }
            // A broadcast without this extra is treated as a disconnect.
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
            Log.d(TAG, "BluetoothHeadsetBroadcastReceiver.onReceive: a=" + intent.getAction()
                    + ", s=" + stateToString(state) + ", BT state=" + bluetoothState);
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    bluetoothState = State.HEADSET_AVAILABLE;
                } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    stopScoAudio();
                    bluetoothDevice = null;
                    bluetoothState = State.HEADSET_UNAVAILABLE;
                } else {
                    // Intermediate states such as connecting or disconnecting change nothing and
                    // skip the device update.
                    return;
                }
            } else if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(intent.getAction())) {
                if (state == BluetoothHeadset.STATE_AUDIO_CONNECTED) {
                    scoConnectionAttempts = 0;
                    bluetoothState = State.SCO_CONNECTED;
                } else if (state == BluetoothHeadset.STATE_AUDIO_DISCONNECTED
                        && bluetoothState != State.HEADSET_UNAVAILABLE) {
                    bluetoothState = State.HEADSET_AVAILABLE;
                } else {
                    return;
                }
            }
            // An action matching neither branch still reaches this update.
            appAudioManager.updateAudioDeviceState();
        }
    };

    public BluetoothController(Context context, AudioManager appAudioManager) {
        this.context = context;
        this.appAudioManager = appAudioManager;
        this.audioManager = appAudioManager.systemAudioManager;
    }

    /**
     * Opens the voice audio link to an available headset, so the call is heard there.
     */
    public void startScoAudio() {
        // Only starts from HEADSET_AVAILABLE, so a second call while connecting or connected does
        // nothing and does not add to the attempt count.
        if (bluetoothState != State.HEADSET_AVAILABLE) {
            return;
        }
        Log.d(TAG, "startScoAudio: attempts=" + scoConnectionAttempts);
        scoConnectionAttempts++;
        bluetoothState = State.SCO_CONNECTING;
        // SCO_CONNECTED is set later, when the receiver gets the audio state broadcast.
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
    }

    public void stopScoAudio() {
        if (bluetoothState != State.SCO_CONNECTING && bluetoothState != State.SCO_CONNECTED) {
            return;
        }
        Log.d(TAG, "stopScoAudio: BT state=" + bluetoothState);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        // While disconnecting, the audio manager drops BLUETOOTH until an audio disconnected
        // broadcast restores HEADSET_AVAILABLE.
        bluetoothState = State.SCO_DISCONNECTING;
    }

    public void stop() {
        Log.d(TAG, "stop: BT state=" + bluetoothState);
        // The receiver and the proxy exist only once the start got as far as HEADSET_UNAVAILABLE.
        if (bluetoothState == State.UNINITIALIZED) {
            return;
        }
        // Closes the audio link while the state still shows it open, before the receiver that
        // tracks it is removed.
        stopScoAudio();
        context.unregisterReceiver(bluetoothHeadsetReceiver);
        if (bluetoothHeadset != null) {
            bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, bluetoothHeadset);
            bluetoothHeadset = null;
        }
        bluetoothAdapter = null;
        bluetoothDevice = null;
        bluetoothState = State.UNINITIALIZED;
        Log.d(TAG, "stop done: BT state=" + bluetoothState);
    }

    /**
     * The receiver's log line uses this to name the broadcast's state value.
     */
    public String stateToString(int state) {
        switch (state) {
            case BluetoothAdapter.STATE_DISCONNECTED:
                return "DISCONNECTED";
            case BluetoothAdapter.STATE_CONNECTED:
                return "CONNECTED";
            case BluetoothAdapter.STATE_CONNECTING:
                return "CONNECTING";
            case BluetoothAdapter.STATE_DISCONNECTING:
                return "DISCONNECTING";
            case BluetoothAdapter.STATE_OFF:
                return "OFF";
            case BluetoothAdapter.STATE_ON:
                return "ON";
            case BluetoothAdapter.STATE_TURNING_OFF:
                return "TURNING_OFF";
            case BluetoothAdapter.STATE_TURNING_ON:
                return "TURNING_ON";
            default:
                return "INVALID";
        }
    }
}
