// Stand-in for org.wysaid.view.ImageGLSurfaceView (the GL filter renderer is not rebuilt): it holds
// the image and the last filter config; the result bitmap comes from the CGENativeLibrary
// stand-in, an unfiltered copy.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import org.wysaid.nativePort.CGENativeLibrary;

public class ImageGLSurfaceView extends PlainSurfaceView {

    public enum DisplayMode {
        DISPLAY_ASPECT_FIT
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }

    private OnSurfaceCreatedCallback surfaceCreatedCallback;
    private Bitmap image;
    private String filterConfig = "";
    private DisplayMode displayMode = DisplayMode.DISPLAY_ASPECT_FIT;

    public ImageGLSurfaceView(Context context) {
        this(context, null);
    }

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The surface counts as created once the view is in a window, and again on each resume there. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postSurfaceCreated();
    }

    @Override
    public void onResume() {
        if (isAttachedToWindow()) {
            postSurfaceCreated();
        }
    }

    private void postSurfaceCreated() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (surfaceCreatedCallback != null) {
                    surfaceCreatedCallback.surfaceCreated();
                }
            }
        });
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public int getImageWidth() {
        return image == null ? 0 : image.getWidth();
    }

    public int getImageheight() {
        return image == null ? 0 : image.getHeight();
    }

    /** Hands the held image, run through the current config, to the callback on the main thread. */
    public void getResultBitmap(final QueryResultBitmapCallback callback) {
        if (image == null) {
            return;
        }
        final Bitmap result = CGENativeLibrary.cgeFilterImage_MultipleEffects(image, filterConfig, 1.0f);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.get(result);
            }
        });
    }
}
