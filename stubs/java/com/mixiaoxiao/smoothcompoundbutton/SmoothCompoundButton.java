/*
 * Stand-in for the SmoothCompoundButton library, which no registry serves: a two-state button
 * on the platform's CompoundButton, drawn as a check box, that tells its listener of changes.
 */
package com.mixiaoxiao.smoothcompoundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public abstract class SmoothCompoundButton extends CompoundButton {
    /** Told when a smooth compound button is checked or unchecked. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCompoundButton buttonView, boolean isChecked);
    }

    private OnCheckedChangeListener listener;

    protected SmoothCompoundButton(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.checkboxStyle);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /** Changes the state; the listener hears of a change only when notifyListener is set. */
    public void setChecked(boolean checked, boolean withAnimation, boolean notifyListener) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && notifyListener && listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, true, true);
    }
}
