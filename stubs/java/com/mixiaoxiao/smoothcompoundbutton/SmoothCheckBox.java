/*
 * Stand-in for the SmoothCompoundButton library, which no registry serves: a check box.
 */
package com.mixiaoxiao.smoothcompoundbutton;

import android.content.Context;
import android.util.AttributeSet;

public class SmoothCheckBox extends SmoothCompoundButton {
    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
