// Stand-in for the WebRTC native engine's MediaConstraints (not served): key/value lists handed
// to createOffer/createAnswer and createAudioSource. The stand-in always offers audio and video,
// so it reads none of them.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {

    public static class KeyValuePair {
        public final String key;
        public final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public final List<KeyValuePair> mandatory = new ArrayList<>();
    public final List<KeyValuePair> optional = new ArrayList<>();
}
