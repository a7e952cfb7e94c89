// Stand-in for the WebRTC native engine's VideoCapturer (not served): a video input that is
// initialised with the observer of its video source, then started and stopped.
package org.webrtc;

import android.content.Context;

public interface VideoCapturer {
    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver);

    void startCapture(int width, int height, int framerate);

    void stopCapture();

    boolean isScreencast();

    void dispose();
}
