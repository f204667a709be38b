/*
 * Custom seek bar built on one group of fields: min, max, step, a default value and the current
 * value. setRange replaces all of them and moves the value to the default. setValue only clamps to
 * the range, and the touch path also snaps to the step. Neither setter notifies the listener; only
 * touches do, in the order start, then change, then stop. Drawing and touch handling share xOf and
 * valueAt, so the knob and the touched value use the same mapping.
 */
package galdevio.camera.com.commonlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal seek bar over a float range. It draws two lines: the track, and the stretch from
 * the default value to the current value. A touch sets the value from its x position across the
 * width, snapped to the step; the listener hears the start, each change and the stop.
 */
public class TwoLineSeekBar extends View {

    public interface OnSeekChangeListener {
        /** value: the touched value; secondValue: the range's default value. */
        void onStartTracking(float value, float secondValue);

        void onProgressChanged(float value, float secondValue);

        void onStopTracking();
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float min;
    private float max;
    private float defaultValue;
    private float step;
    private float value;
    private OnSeekChangeListener listener;

    public TwoLineSeekBar(Context context) {
        this(context, null);
    }

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density is read once here and scales the 2dp track, the 4dp value line and the 8dp knob
        // radius.
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.GRAY);
        trackPaint.setStrokeWidth(2 * density);
        valuePaint.setColor(Color.parseColor("#ff8c00"));
        valuePaint.setStrokeWidth(4 * density);
        // Calling reset here means a new bar has a usable range before any setRange call.
        reset();
    }

    /** Back to the range 0..1 in steps of 0.01 at 0. */
    public void reset() {
        setRange(0f, 1f, 0f, 0.01f);
    }

    public void setRange(float min, float max, float defaultValue, float step) {
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
        this.step = step;
        this.value = defaultValue;
        invalidate();
    }

    public void setValue(float v) {
        // A set value is not snapped to the step and does not reach the listener.
        value = Math.max(min, Math.min(max, v));
        invalidate();
    }

    public float getValue() {
        return value;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    private float trackWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private float xOf(float v) {
        // An empty range puts the knob at the left padding instead of dividing by zero.
        return getPaddingLeft() + (max == min ? 0 : (v - min) / (max - min) * trackWidth());
    }

    private float valueAt(float x) {
        // Before layout the width is 0, and any touch then maps to min.
        float fraction = trackWidth() <= 0 ? 0 : (x - getPaddingLeft()) / trackWidth();
        fraction = Math.max(0f, Math.min(1f, fraction));
        float v = min + fraction * (max - min);
        if (step > 0) {
            // Snapping counts steps from min. On a 300 px track over 0.5 to 2.0 with step 0.05, x
            // = 110 gives 0.5 + 0.367 * 1.5 = 1.05, which is 11 steps and stays at 1.05.
            v = min + Math.round((v - min) / step) * step;
        }
        // The value is clamped again because rounding up to the next step can pass max when the
        // range is not a whole number of steps.
        return Math.max(min, Math.min(max, v));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(getPaddingLeft(), y, getPaddingLeft() + trackWidth(), y, trackPaint);
        // The coloured line runs from the default value to the current value, so it can grow to
        // the left of the default. With default 1.0 and value 0.6 it runs backwards.
        canvas.drawLine(xOf(defaultValue), y, xOf(value), y, valuePaint);
        canvas.drawCircle(xOf(value), y, 8 * density, valuePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so the touch falls through to the views behind it.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // This stops a scrolling parent from taking over a horizontal drag partway
                    // through.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                value = valueAt(event.getX());
                if (listener != null) {
                    listener.onStartTracking(value, defaultValue);
                    // Even a tap without a drag reports a change, so the touched value applies at
                    // once.
                    listener.onProgressChanged(value, defaultValue);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                float v = valueAt(event.getX());
                // A move inside the same step does not call the listener, so each snapped value is
                // reported once.
                if (v != value) {
                    value = v;
                    if (listener != null) {
                        listener.onProgressChanged(value, defaultValue);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release and cancel both report only the stop, and the value stays where the last
                // move left it.
                if (listener != null) {
                    listener.onStopTracking();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
