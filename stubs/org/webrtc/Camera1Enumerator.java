// Stand-in for the WebRTC native engine's Camera1Enumerator (not served): the cameras of
// android.hardware.Camera, named "Camera <index>, Facing <front|back>, Orientation <degrees>".
package org.webrtc;

import android.hardware.Camera;

public class Camera1Enumerator implements CameraEnumerator {

    // Frames are never captured here, so whether they would go to a texture changes nothing.
    public Camera1Enumerator(boolean captureToTexture) {
    }

    @Override
    public String[] getDeviceNames() {
        String[] names = new String[Camera.getNumberOfCameras()];
        for (int index = 0; index < names.length; index++) {
            names[index] = getDeviceName(index);
        }
        return names;
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return isFrontFacing(getCameraIndex(deviceName));
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new Camera1Capturer(getCameraIndex(deviceName), eventsHandler);
    }

    static String getDeviceName(int index) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(index, info);
        return "Camera " + index + ", Facing " + (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back")
                + ", Orientation " + info.orientation;
    }

    static boolean isFrontFacing(int index) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(index, info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    // "Camera 1, Facing back, Orientation 90" -> 1
    static int getCameraIndex(String deviceName) {
        return Integer.parseInt(deviceName.substring("Camera ".length(), deviceName.indexOf(',')));
    }
}
