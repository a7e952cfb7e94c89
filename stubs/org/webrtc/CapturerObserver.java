// Stand-in for the WebRTC native engine's CapturerObserver (not served): a capturer reports to its
// video source whether the camera started and when it stopped.
package org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();
}
