/*
 * Runnable that, when run, may switch the audio of this package's AudioManager to the speaker
 * phone, reading its device set and thread checker directly.
 */
package app.webrtc.signalling;

public final class SpeakerSwitchTask implements Runnable {
    public final AudioManager audioManager;

    public SpeakerSwitchTask(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    // Selects the speaker phone when exactly the earpiece and the speaker phone are available.
    @Override
    public final void run() {
        // A set holding just the earpiece and the speaker phone has size 2 and passes. Adding any
        // third device makes the size 3 and leaves the current selection unchanged.
        if (audioManager.audioDevices.size() == 2
                && audioManager.audioDevices.contains(AudioManager.AudioDevice.EARPIECE)
                && audioManager.audioDevices.contains(AudioManager.AudioDevice.SPEAKER_PHONE)) {
            audioManager.threadUtils.threadChecker.checkIsOnValidThread();
            audioManager.selectDevice(AudioManager.AudioDevice.SPEAKER_PHONE);
        }
    }
}
