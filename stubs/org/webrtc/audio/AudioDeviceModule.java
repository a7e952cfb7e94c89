// Stand-in for the WebRTC native engine's AudioDeviceModule (not served): the audio input/output
// handed to the factory builder; no audio is played or recorded here.
package org.webrtc.audio;

public interface AudioDeviceModule {
}
