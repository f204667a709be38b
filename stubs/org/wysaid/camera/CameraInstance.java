// Stand-in for org.wysaid.camera.CameraInstance (the camera device is not rebuilt): holds the
// android.hardware.Camera handed to autofocus callbacks and records the focus mode asked for.
package org.wysaid.camera;

import android.hardware.Camera;

public class CameraInstance {

    private static CameraInstance instance;

    private Camera camera;
    private int cameraId = -1;
    private String focusMode;

    public static synchronized CameraInstance getInstance() {
        if (instance == null) {
            instance = new CameraInstance();
        }
        return instance;
    }

    /** Opens the back (id 0) or front (id 1) camera, or keeps it open; null when it cannot be opened. */
    public synchronized Camera openCamera(boolean backForward) {
        int id = backForward ? 0 : 1;
        if (camera != null && cameraId != id) {
            stopCamera();
        }
        if (camera == null) {
            try {
                camera = Camera.open(id);
                cameraId = id;
            } catch (RuntimeException e) {
                camera = null;
            }
        }
        return camera;
    }

    public synchronized void stopCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
            cameraId = -1;
        }
    }

    public synchronized boolean isCameraOpened() {
        return camera != null;
    }

    public void setFocusMode(String mode) {
        focusMode = mode;
    }

    public String getFocusMode() {
        return focusMode;
    }
}
