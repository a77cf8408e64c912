/*
 * Handles the answer to the second request using its parent's fields: true shows the storage
 * rationale and false shows the settings rationale. Both keep the same activity, path and
 * callback.
 */
package com.cysaria.fetalmonitor.manager;

import io.reactivex.functions.Consumer;

class InstallResultHandler implements Consumer<Boolean> {
    final InstallPermissionHandler parent;
    InstallResultHandler(InstallPermissionHandler parent) {
        this.parent = parent;
    }

    public void onInstallPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            parent.dialogController.showStorageRationale(parent.activity, parent.apkPath, parent.listener);
        } else {
            parent.dialogController.showSettingsRationale(parent.activity, parent.apkPath, parent.listener);
        }
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        onInstallPermissionResult(granted);
    }
}
