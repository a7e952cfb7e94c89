// Stand-in for the WebRTC native engine's AudioTrack (not served): a local microphone track or a
// remote one named by the peer's description.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    public AudioTrack(String id) {
        super(id);
    }
}
