// Stand-in base for the org.wysaid GL views (the filter renderer is not rebuilt): a GLSurfaceView
// that never gets a renderer, so no GL thread is started; the surface events that GLSurfaceView
// would hand to that thread are kept here instead.
package org.wysaid.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

abstract class PlainSurfaceView extends GLSurfaceView {

    final Handler mainHandler = new Handler(Looper.getMainLooper());

    PlainSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // GLSurfaceView passes these to its GL thread, which does not exist without a renderer.
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
        finishDrawing.run();
    }
}
