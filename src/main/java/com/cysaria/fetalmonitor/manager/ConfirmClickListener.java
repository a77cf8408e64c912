/*
 * Click handler for the storage rationale dialog that closes that dialog and then asks
 * PermissionManager to request the permission again. It passes along the activity, package path
 * and callback captured at construction.
 */
package com.cysaria.fetalmonitor.manager;

import android.app.Activity;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final PermissionManager dialogController;
    final Activity activity;
    final String apkPath;
    final PermissionGrantedCallback listener;
    ConfirmClickListener(PermissionManager dialogController, Activity activity, String apkPath, PermissionGrantedCallback listener) {
        this.dialogController = dialogController;
        this.activity = activity;
        this.apkPath = apkPath;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialogController.storageRationaleDialog.dismiss();
        dialogController.requestPermission(activity, apkPath, listener);
    }
}
