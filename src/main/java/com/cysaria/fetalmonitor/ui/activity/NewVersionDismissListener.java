/*
 * Dismisses the new-version activity's Wi-Fi alert dialog when a button is pressed. If that dialog
 * was never created, the click does nothing.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.content.DialogInterface;

class NewVersionDismissListener implements DialogInterface.OnClickListener {
    final NewVersionDialogActivity activity;

    NewVersionDismissListener(NewVersionDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.activity.wifiAlertDialog != null) {
            this.activity.wifiAlertDialog.dismiss();
        }
    }
}
