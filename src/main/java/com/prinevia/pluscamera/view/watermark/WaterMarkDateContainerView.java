/*
 * Builds the date stamp editing controls in three rows, stacked vertically. Each colour swatch,
 * size bar move and font label is forwarded to the WatermarkDelegate set through
 * setCurrentDelegate. Those calls have no null check, so the delegate must be set before the user
 * touches any control. A tap in the colour or font row also marks that control in its row through
 * select.
 */
package com.prinevia.pluscamera.view.watermark;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinevia.pluscamera.R;

import java.io.IOException;

import galdevio.camera.com.commonlib.TwoLineSeekBar;
import unnamed.DimensionUtils;
import unnamed.ErrorLogger;
import unnamed.WatermarkDelegate;

/**
 * The date stamp controls: a row of colours, a size bar and a row of fonts ("None" and each font
 * in assets/fonts). Each control tells the current delegate.
 */
public class WaterMarkDateContainerView extends LinearLayout {
    public static final String FONT_NONE = "None";
    /**
     * The swatches are shown in this order. Each click passes its own colour to the delegate.
     */
    private static final int[] COLORS = {Color.WHITE, Color.parseColor("#ff8c00"), Color.parseColor("#e53935"),
            Color.parseColor("#fdd835"), Color.parseColor("#1e88e5"), Color.BLACK};

    private WatermarkDelegate delegate;
    private final LinearLayout colorRow;
    private final LinearLayout fontRow;

    public WaterMarkDateContainerView(Context context) {
        this(context, null);
    }

    public WaterMarkDateContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Swatches are 28dp squares with 4dp margins. The same margin also sizes the padding of
        // the font labels.
        int size = DimensionUtils.dpToPx(context, 28);
        int margin = DimensionUtils.dpToPx(context, 4);

        colorRow = new LinearLayout(context);
        // Each listener captures its own colour in the final loop variable, so every swatch
        // reports the colour it shows.
        for (final int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(colorRow, v);
                    delegate.onColorChanged(color);
                }
            });
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            colorRow.addView(swatch, params);
        }
        addView(colorRow);

        LinearLayout sizeRow = new LinearLayout(context);
        sizeRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView sizeLabel = new TextView(context);
        sizeLabel.setText(R.string.editor_watermark_size);
        sizeLabel.setTextColor(Color.WHITE);
        sizeRow.addView(sizeLabel);
        TwoLineSeekBar sizeBar = new TwoLineSeekBar(context);
        // The scale runs from half to double size, starts at 1.0 and snaps to steps of 0.05. Each
        // snapped change is passed straight to the delegate as the text scale.
        sizeBar.setRange(0.5f, 2.0f, 1.0f, 0.05f);
        sizeBar.setOnSeekChangeListener(new TwoLineSeekBar.OnSeekChangeListener() {
            @Override
            public void onStartTracking(float value, float secondValue) {
            }

            @Override
            public void onProgressChanged(float value, float secondValue) {
                delegate.onTextScaleChanged(value);
            }

            @Override
            public void onStopTracking() {
            }
        });
        // The bar is 28dp high and, with width 0 and weight 1, takes the rest of the row after the
        // label.
        sizeRow.addView(sizeBar, new LayoutParams(0, size, 1f));
        addView(sizeRow);

        fontRow = new LinearLayout(context);
        // "None" is always the first entry, so the row keeps at least one choice even when the
        // fonts folder is empty or missing.
        addFont(FONT_NONE, margin);
        try {
            // Each file name in assets/fonts becomes a label in the order the asset list returns
            // them. The delegate receives the same name.
            String[] fonts = context.getAssets().list("fonts");
            if (fonts != null) {
                for (String font : fonts) {
                    addFont(font, margin);
                }
            }
        } catch (IOException e) {
            ErrorLogger.log(e);
        }
        addView(fontRow);
    }

    private void addFont(final String font, int margin) {
        TextView view = new TextView(getContext());
        view.setText(font);
        view.setTextColor(Color.WHITE);
        view.setBackgroundResource(R.drawable.editor_button_bg);
        // The labels get three times as much horizontal padding as vertical.
        view.setPadding(margin * 3, margin, margin * 3, margin);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(fontRow, v);
                delegate.onFontSelected(font);
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        fontRow.addView(view, params);
    }

    /** Marks the picked control of a row: the others are dimmed. */
    private static void select(LinearLayout row, View picked) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            // Before any tap, all controls are at full opacity. After a tap, every other control
            // in that row is set to half opacity, and the two rows are dimmed independently.
            child.setSelected(child == picked);
            child.setAlpha(child == picked ? 1f : 0.5f);
        }
    }

    public void setCurrentDelegate(WatermarkDelegate delegate) {
        this.delegate = delegate;
    }
}
