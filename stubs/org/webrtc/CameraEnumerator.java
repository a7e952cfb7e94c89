// Stand-in for the WebRTC native engine's CameraEnumerator (not served): lists the cameras by name
// and makes a capturer for one of them.
package org.webrtc;

public interface CameraEnumerator {
    String[] getDeviceNames();

    boolean isFrontFacing(String deviceName);

    CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler);
}
