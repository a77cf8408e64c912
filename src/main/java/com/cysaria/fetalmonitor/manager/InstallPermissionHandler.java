/*
 * Consumes a Boolean permission result. When it is true, the success callback runs. Otherwise a
 * second request goes out through the PermissionManager's requester, and its answer goes to
 * InstallResultHandler, which picks the next dialog. The fields carry the activity, package path
 * and callback down that chain.
 */
package com.cysaria.fetalmonitor.manager;

import android.app.Activity;

import io.reactivex.functions.Consumer;

class InstallPermissionHandler implements Consumer<Boolean> {
    final PermissionManager dialogController;
    final PermissionGrantedCallback listener;
    final Activity activity;
    final String apkPath;

    InstallPermissionHandler(PermissionManager dialogController, PermissionGrantedCallback listener, Activity activity, String apkPath) {
        this.dialogController = dialogController;
        this.listener = listener;
        this.activity = activity;
        this.apkPath = apkPath;
    }

    public void onPermissionResult(Boolean granted) throws Exception {
        // 权限请求成功
        if (granted) {
            listener.onGranted();
        } else {
            dialogController.permissionRequester.request(activity, apkPath).subscribe(new InstallResultHandler(this));
        }
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        onPermissionResult(granted);
    }
}
