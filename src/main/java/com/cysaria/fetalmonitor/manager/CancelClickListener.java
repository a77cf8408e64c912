/*
 * Click handler that sends the user to the app settings screen through the shared
 * PermissionManager.
 */
package com.cysaria.fetalmonitor.manager;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PermissionManager dialogController;
    CancelClickListener(PermissionManager dialogController) {
        this.dialogController = dialogController;
    }

    @Override
    public void onClick(View v) {
        dialogController.openAppSettings();
    }
}
