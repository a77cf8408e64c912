/*
 * Closes the main activity's network error dialog on a click. The dialog field must be set before
 * any click arrives.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.view.View;

class MainPopupDismissListener implements View.OnClickListener {
    final MainActivity activity;

    MainPopupDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.netErrorDialog.dismiss();
    }
}
