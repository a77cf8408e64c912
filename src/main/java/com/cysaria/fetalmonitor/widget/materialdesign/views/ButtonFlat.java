/*
 * Makes a Button flat by replacing its default background with a transparent colour in both
 * constructors, so only the text shows while click handling stays with Button.
 */
package com.cysaria.fetalmonitor.widget.materialdesign.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A flat button: its text on no background.
 */
public class ButtonFlat extends Button {
    public ButtonFlat(Context context) {
        this(context, null);
    }

    public ButtonFlat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
    }
}
