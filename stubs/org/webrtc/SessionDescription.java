// Stand-in for the WebRTC native engine's SessionDescription (not served): an SDP text and its
// type; the type's canonical form is the lower-case name sent over signalling ("offer").
package org.webrtc;

import java.util.Locale;

public class SessionDescription {

    public enum Type {
        OFFER, PRANSWER, ANSWER;

        public String canonicalForm() {
            return name().toLowerCase(Locale.US);
        }

        public static Type fromCanonicalForm(String canonical) {
            return Type.valueOf(canonical.toUpperCase(Locale.US));
        }
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
