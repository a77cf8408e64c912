/*
 * Stand-in for the SmoothCompoundButton library, which no registry serves: an on/off switch.
 */
package com.mixiaoxiao.smoothcompoundbutton;

import android.content.Context;
import android.util.AttributeSet;

public class SmoothSwitch extends SmoothCompoundButton {
    public SmoothSwitch(Context context) {
        this(context, null);
    }

    public SmoothSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
