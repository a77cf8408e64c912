/*
 * When a dialog button is pressed, shows the new-version activity's upgrade dialog, whatever
 * button index the dialog reports.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.content.DialogInterface;

class NewVersionCancelListener implements DialogInterface.OnClickListener {
    final NewVersionDialogActivity activity;

    NewVersionCancelListener(NewVersionDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.showUpgradeDialog();
    }
}
