/*
 * When the observed switch is turned off, the auto-login switch is turned off too. Turning it on
 * leaves auto-login as it was.
 */
package com.cysaria.fetalmonitor.ui.activity;

import com.mixiaoxiao.smoothcompoundbutton.SmoothCompoundButton;

class LoginAutoLoginToggleListener implements SmoothCompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;

    LoginAutoLoginToggleListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SmoothCompoundButton smoothCompoundButton, boolean checked) {
        if (!checked) {
            this.activity.autoLoginSwitch.setChecked(false);
        }
    }
}
