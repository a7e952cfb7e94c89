// Stand-in for the WebRTC native engine's RtpReceiver (not served): the receiving end of one
// remote track, handed to onAddTrack.
package org.webrtc;

public class RtpReceiver {
    private final MediaStreamTrack track;

    RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }

    @Override
    public String toString() {
        return "RtpReceiver[" + track.id() + "]";
    }
}
