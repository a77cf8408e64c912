/*
 * Stand-in for the SmoothCompoundButton library, which no registry serves: a group of radio
 * buttons on the platform's RadioGroup, telling its listener which one is checked.
 */
package com.mixiaoxiao.smoothcompoundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class SmoothRadioGroup extends RadioGroup {
    /** Told which button of the group is checked. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothRadioGroup group, int checkedId);
    }

    public SmoothRadioGroup(Context context) {
        this(context, null);
    }

    public SmoothRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                listener.onCheckedChanged(SmoothRadioGroup.this, checkedId);
            }
        });
    }
}
