// Stand-in for the WebRTC native engine's SurfaceTextureHelper (not served): the texture a
// capturer would draw camera frames into; the stand-in moves no frames, so it is only a handle.
package org.webrtc;

public class SurfaceTextureHelper {

    private SurfaceTextureHelper() {
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper();
    }

    public void dispose() {
    }
}
