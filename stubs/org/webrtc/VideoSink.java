// Stand-in for the WebRTC native engine's VideoSink (not served): something a video track is
// drawn on (the renderers). The stand-in moves no frames, so a sink is only attached.
package org.webrtc;

public interface VideoSink {
}
