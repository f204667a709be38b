// Stand-in for org.wysaid.view.CameraGLSurfaceView (the camera device and its GL filter preview are
// not rebuilt): it keeps the settings and filter config it is given, and a shot is a plain grey
// frame of the preset recording size.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.AttributeSet;

import org.wysaid.camera.CameraInstance;

public class CameraGLSurfaceView extends PlainSurfaceView {

    public interface OnCreateCallback {
        void createOver();
    }

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bitmap);
    }

    private OnCreateCallback onCreateCallback;
    private String filterConfig = "";
    private String flashLightMode;
    private boolean cameraBackForward = true;
    private int maxPreviewWidth, maxPreviewHeight;
    private int recordWidth = 480, recordHeight = 640;
    private int preferPictureWidth, preferPictureHeight;
    private int frontOrientation, backOrientation;
    private boolean fitFullView;
    private boolean squarePicture;

    public CameraGLSurfaceView(Context context) {
        this(context, null);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The create callback is told once the view is in a window, as the GL surface would be. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onCreateCallback != null) {
                    onCreateCallback.createOver();
                }
            }
        });
    }

    @Override
    public void onResume() {
        CameraInstance.getInstance().openCamera(cameraBackForward);
    }

    public void setOnCreateCallback(OnCreateCallback callback) {
        onCreateCallback = callback;
    }

    public void setMaxPreviewSize(int width, int height) {
        maxPreviewWidth = width;
        maxPreviewHeight = height;
    }

    public void presetRecordingSize(int width, int height) {
        recordWidth = width;
        recordHeight = height;
    }

    public void presetCameraForward(boolean backForward) {
        cameraBackForward = backForward;
    }

    public void setFitFullView(boolean fit) {
        fitFullView = fit;
    }

    /** With square pictures on, shots are cut to the shorter side. */
    public void setIsSquarePicture(boolean square, int offset) {
        squarePicture = square;
    }

    public void setPreferPictureSize(int width, int height) {
        preferPictureWidth = width;
        preferPictureHeight = height;
    }

    public void setUserChangePictureOriention(int front, int back) {
        frontOrientation = front;
        backOrientation = back;
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public void setFlashLightMode(String mode) {
        flashLightMode = mode;
    }

    public String getFlashLightMode() {
        return flashLightMode;
    }

    public boolean isCameraBackForward() {
        return cameraBackForward;
    }

    /** Flips between back and front camera, reopening the device if it was open. */
    public void switchCamera() {
        cameraBackForward = !cameraBackForward;
        if (CameraInstance.getInstance().isCameraOpened()) {
            CameraInstance.getInstance().openCamera(cameraBackForward);
        }
    }

    public CameraInstance cameraInstance() {
        return CameraInstance.getInstance();
    }

    /**
     * Focuses at (x, y), each 0..1 of the view, and reports success through the callback with the
     * open camera. Without a camera that can be opened, the callback is not called.
     */
    public void focusAtPoint(float x, float y, final Camera.AutoFocusCallback callback) {
        CameraInstance.getInstance().setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        final Camera camera = CameraInstance.getInstance().openCamera(cameraBackForward);
        if (camera == null || callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAutoFocus(true, camera);
            }
        });
    }

    /** Delivers the current frame, a solid grey bitmap of the recording size, on the main thread. */
    public void takeShot(final TakePictureCallback callback) {
        int width = recordWidth;
        int height = recordHeight;
        if (squarePicture) {
            width = height = Math.min(recordWidth, recordHeight);
        }
        final Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.takePictureOK(frame);
            }
        });
    }

    /** Stops the camera, then tells the callback (may be null). */
    public void release(Runnable onReleased) {
        CameraInstance.getInstance().stopCamera();
        if (onReleased != null) {
            onReleased.run();
        }
    }
}
