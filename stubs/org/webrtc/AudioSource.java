// Stand-in for the WebRTC native engine's AudioSource (not served): the microphone source an
// audio track is made from; no audio is recorded here.
package org.webrtc;

public class AudioSource {

    public void dispose() {
    }
}
