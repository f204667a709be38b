package com.prinevia.pluscamera.view;

import android.content.Context;
import android.util.AttributeSet;

import galdevio.camera.com.commonlib.TwoLineSeekBar;

/**
 * The editor's intensity bar: the plain form of TwoLineSeekBar.
 */
public class NormalTwoLineSeekBar extends TwoLineSeekBar {

    public NormalTwoLineSeekBar(Context context) {
        super(context);
    }

    public NormalTwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
