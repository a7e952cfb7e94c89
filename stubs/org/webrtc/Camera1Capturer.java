// Stand-in for the WebRTC native engine's Camera1Capturer (not served): opens the camera with
// android.hardware.Camera.open(index) on startCapture and releases it on stopCapture; switchCamera
// moves to the next camera (reopening it when capturing). Frames are not read.
package org.webrtc;

import android.content.Context;
import android.hardware.Camera;

class Camera1Capturer implements CameraVideoCapturer {
    private final CameraEventsHandler eventsHandler;
    private int cameraIndex;
    private CapturerObserver capturerObserver;
    private Camera camera;

    Camera1Capturer(int cameraIndex, CameraEventsHandler eventsHandler) {
        this.cameraIndex = cameraIndex;
        this.eventsHandler = eventsHandler;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        this.capturerObserver = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        // Opens the camera on the caller's thread and ignores width, height and framerate, unlike
        // the library, which opens it on its own camera thread with a capture format close to
        // those values.
        capturerObserver.onCapturerStarted(openCamera());
    }

    @Override
    public void stopCapture() {
        closeCamera();
        capturerObserver.onCapturerStopped();
    }

    @Override
    public void dispose() {
        closeCamera();
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        int count = Camera.getNumberOfCameras();
        if (count < 2) {
            if (switchEventsHandler != null) {
                switchEventsHandler.onCameraSwitchError("No camera to switch to.");
            }
            return;
        }
        boolean capturing = camera != null;
        closeCamera();
        cameraIndex = (cameraIndex + 1) % count;
        if (capturing) {
            openCamera();
        }
        if (switchEventsHandler != null) {
            switchEventsHandler.onCameraSwitchDone(Camera1Enumerator.isFrontFacing(cameraIndex));
        }
    }

    private boolean openCamera() {
        if (eventsHandler != null) {
            eventsHandler.onCameraOpening(Camera1Enumerator.getDeviceName(cameraIndex));
        }
        try {
            camera = Camera.open(cameraIndex);
            camera.startPreview();
            return true;
        } catch (RuntimeException e) {
            if (eventsHandler != null) {
                eventsHandler.onCameraError(e.getMessage());
            }
            return false;
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
            if (eventsHandler != null) {
                eventsHandler.onCameraClosed();
            }
        }
    }
}
