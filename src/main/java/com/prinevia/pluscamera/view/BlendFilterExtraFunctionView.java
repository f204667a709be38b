/*
 * Slide-in panel for the intensity of the current blend edit. The delegate supplies the current
 * filter type, its config and the surface to redraw, so setDelegate must be called before show()
 * or any drag. show() reads the type's parameter into the seek bar. Each move of the bar then
 * writes the new value back through the delegate's config to the surface. The done button only
 * hides the panel; the last value stays applied.
 */
package com.prinevia.pluscamera.view;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinevia.pluscamera.R;

import org.wysaid.view.ImageGLSurfaceView;

import galdevio.camera.com.commonlib.TwoLineSeekBar;
import unnamed.FilterConfig;
import unnamed.FilterParam;
import unnamed.FilterType;
import unnamed.ViewAnimator;

/**
 * The options panel of blend-type edits (leak, dust, mask, vignette, ...): a bar for the
 * intensity of the delegate's current type, written into the delegate's current config and pushed
 * to its surface view, and a button that closes the panel.
 */
public class BlendFilterExtraFunctionView extends LinearLayout {

    public interface Delegate {
        GLSurfaceView getSurfaceView();

        FilterType getFilterType();

        FilterConfig getFilterConfig();
    }

    private final TextView titleView;
    private final TwoLineSeekBar seekBar;
    private Delegate delegate;

    public BlendFilterExtraFunctionView(Context context) {
        this(context, null);
    }

    public BlendFilterExtraFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar = new TwoLineSeekBar(context);
        // Width 0 with weight 1 lets the bar take all the width left between the title and the
        // done button.
        addView(seekBar, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        TextView doneView = new TextView(context);
        doneView.setText(R.string.editor_done);
        doneView.setTextColor(Color.WHITE);
        doneView.setBackgroundResource(R.drawable.editor_button_bg);
        doneView.setPadding(24, 12, 24, 12);
        doneView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewAnimator.hide(BlendFilterExtraFunctionView.this);
            }
        });
        addView(doneView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekChangeListener(new TwoLineSeekBar.OnSeekChangeListener() {
            @Override
            public void onStartTracking(float value, float secondValue) {
            }

            @Override
            public void onProgressChanged(float value, float secondValue) {
                // Every step of a drag is applied at once, not only at release. The cast requires
                // the delegate's surface to be an ImageGLSurfaceView.
                delegate.getFilterConfig().updateIntensity(value, delegate.getFilterType(),
                        (ImageGLSurfaceView) delegate.getSurfaceView());
            }

            @Override
            public void onStopTracking() {
            }
        });
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Opens the panel on the current type's intensity; a type without one gets a disabled bar. */
    public void show() {
        FilterType type = delegate.getFilterType();
        FilterParam param = delegate.getFilterConfig().getParam(type);
        titleView.setText(type.curString);
        // Resetting first clears the previous type's range. A type with no parameter therefore
        // keeps the plain 0 to 1 range at 0 rather than the last type's values.
        seekBar.reset();
        if (param != null) {
            // setRange puts the value at the default, and setValue then moves it to the stored
            // value, clamped to the range. Neither call notifies the listener, so opening the
            // panel does not apply anything.
            seekBar.setRange(param.min, param.max, param.defaultValue, param.step);
            seekBar.setValue(param.value);
        }
        seekBar.setEnabled(param != null);
        ViewAnimator.show(this);
    }
}
