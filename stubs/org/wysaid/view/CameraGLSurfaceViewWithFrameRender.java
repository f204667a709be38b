// Stand-in for org.wysaid.view.CameraGLSurfaceViewWithFrameRender (the GL frame renderer is not
// rebuilt): the camera view stand-in under the name the layouts use.
package org.wysaid.view;

import android.content.Context;
import android.util.AttributeSet;

public class CameraGLSurfaceViewWithFrameRender extends CameraGLSurfaceView {

    public CameraGLSurfaceViewWithFrameRender(Context context) {
        super(context);
    }

    public CameraGLSurfaceViewWithFrameRender(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
