// Stand-in for the WebRTC native engine's DataChannel (not served): only the type of the
// onDataChannel callback; the stand-in opens no data channels.
package org.webrtc;

public class DataChannel {
}
