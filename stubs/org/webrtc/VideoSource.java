// Stand-in for the WebRTC native engine's VideoSource (not served): the source a video track is
// made from; its capturer observer records whether the camera feeding it runs.
package org.webrtc;

public class VideoSource {
    volatile boolean running;

    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            running = success;
        }

        @Override
        public void onCapturerStopped() {
            running = false;
        }
    };

    VideoSource() {
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    public void dispose() {
    }
}
