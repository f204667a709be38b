/*
 * View that draws a rule-of-thirds grid, for use over the camera preview. The owner supplies the
 * preview's rectangle through setDrawBounds, which stores it and requests a redraw. onDraw then
 * places lines at one and two thirds of that rectangle. Until bounds are set, the view draws
 * nothing.
 */
package com.prinevia.pluscamera.view.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rule-of-thirds grid over the preview: two vertical and two horizontal lines inside the bounds
 * given by setDrawBounds (nothing is drawn before).
 */
public class GridLines extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF bounds;

    public GridLines(Context context) {
        this(context, null);
    }

    public GridLines(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(128, 255, 255, 255));
        // The stroke width is the display density, so lines are one dp thick on any screen.
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setDrawBounds(RectF rect) {
        // Copying the rectangle means later changes to the caller's rect do not move the grid
        // until setDrawBounds is called again.
        bounds = new RectF(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bounds == null) {
            return;
        }
        float third = bounds.width() / 3f;
        float thirdHeight = bounds.height() / 3f;
        // The loop runs for i = 1 and 2 only, giving two lines each way. Bounds 300 wide starting
        // at 0 put the vertical lines at x 100 and 200.
        for (int i = 1; i < 3; i++) {
            float x = bounds.left + third * i;
            float y = bounds.top + thirdHeight * i;
            canvas.drawLine(x, bounds.top, x, bounds.bottom, paint);
            canvas.drawLine(bounds.left, y, bounds.right, y, paint);
        }
    }
}
