/*
 * Sets the ProgressBar to indeterminate in both constructors, so it animates continuously and any
 * progress value set on it is not shown.
 */
package com.cysaria.fetalmonitor.widget.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A spinning circle for work of unknown length.
 */
public class ProgressBarCircularIndeterminate extends ProgressBar {
    public ProgressBarCircularIndeterminate(Context context) {
        this(context, null);
    }

    public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
