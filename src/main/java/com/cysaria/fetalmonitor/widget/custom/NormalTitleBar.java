package com.cysaria.fetalmonitor.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The title bar of the app's inner screens: back on the left, an action on the right.
 */
public class NormalTitleBar extends MainTitleBar {
    public NormalTitleBar(Context context) {
        super(context);
    }

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
