/*
 * Turning the observed switch on checks both the account and the password boxes. Turning it off
 * changes neither box, so unchecking them is left to the user.
 */
package com.cysaria.fetalmonitor.ui.activity;

import com.mixiaoxiao.smoothcompoundbutton.SmoothCompoundButton;

class LoginCheckSyncListener implements SmoothCompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;

    LoginCheckSyncListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SmoothCompoundButton smoothCompoundButton, boolean checked) {
        if (checked) {
            this.activity.accountCheckBox.setChecked(true);
            this.activity.passwordCheckBox.setChecked(true);
        }
    }
}
