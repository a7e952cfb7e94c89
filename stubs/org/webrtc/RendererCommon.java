// Stand-in for the WebRTC native engine's RendererCommon (not served): how a renderer scales its
// video, and the renderer events type (no frames are drawn, so no event is ever sent).
package org.webrtc;

public class RendererCommon {

    public enum ScalingType {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL
    }

    public interface RendererEvents {
    }
}
