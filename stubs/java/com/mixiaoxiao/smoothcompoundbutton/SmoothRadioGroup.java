/*
 * Stand-in for the SmoothCompoundButton library, which no registry serves: a group of radio
 * buttons on the platform's RadioGroup, telling its listener which one is checked.
 */
package com.mixiaoxiao.smoothcompoundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class SmoothRadioGroup extends RadioGroup {
    public SmoothRadioGroup(Context context) {
        this(context, null);
    }

    public SmoothRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(final g listener) {
        super.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                listener.a(SmoothRadioGroup.this, checkedId);
            }
        });
    }
}
