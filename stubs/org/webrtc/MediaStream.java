// Stand-in for the WebRTC native engine's MediaStream (not served): an id with its audio and
// video tracks; a local one is added to a PeerConnection, a remote one arrives in onAddStream.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    private final String id;

    public MediaStream(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void addTrack(AudioTrack track) {
        audioTracks.add(track);
    }

    public void addTrack(VideoTrack track) {
        videoTracks.add(track);
    }

    @Override
    public String toString() {
        return "[" + id + ":A=" + audioTracks.size() + ":V=" + videoTracks.size() + "]";
    }
}
