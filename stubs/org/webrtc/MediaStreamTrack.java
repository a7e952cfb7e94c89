// Stand-in for the WebRTC native engine's MediaStreamTrack (not served): a track id and its
// enabled flag (a disabled audio track is the muted microphone).
package org.webrtc;

public class MediaStreamTrack {
    private final String id;
    private volatile boolean enabled = true;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public boolean enabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
