/*
 * Enables the password box while the observed switch is on. When the switch goes off, the box is
 * disabled and also unchecked, so a disabled box never stays checked.
 */
package com.cysaria.fetalmonitor.ui.activity;

import com.mixiaoxiao.smoothcompoundbutton.SmoothCompoundButton;

class LoginPasswordToggleListener implements SmoothCompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;

    LoginPasswordToggleListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SmoothCompoundButton smoothCompoundButton, boolean checked) {
        if (checked) {
            this.activity.passwordCheckBox.setEnabled(true);
            // The return keeps the on case out of the disable-and-uncheck steps below.
            return;
        }
        this.activity.passwordCheckBox.setEnabled(false);
        this.activity.passwordCheckBox.setChecked(false);
    }
}
