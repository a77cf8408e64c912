/*
 * Checks whether the app holds one runtime permission and, if it does not, asks for it, with two
 * rationale dialogs and a route to the app's system settings page. checkPermission is the entry
 * point. It stores a new PermissionRequester for the given activity in a shared field, then either
 * calls onGranted at once or goes on to requestPermission. requestPermission subscribes an
 * InstallPermissionHandler to the request's result. The rationale methods and openAppSettings are
 * package-visible, so classes in this package that hold the manager can drive them.
 * requestPermission reads the requester that checkPermission set, so a check must come first.
 */
package com.cysaria.fetalmonitor.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.permission.PermissionRequester;
import com.cysaria.fetalmonitor.widget.materialdesign.widgets.MessageDialog;

/**
 * Process-wide singleton that holds the current permission requester and two rationale dialogs,
 * each built for the activity that last asked.
 */
public class PermissionManager {

    /**
     * Created lazily by getInstance and shared by every caller in the process.
     */
    private static PermissionManager instance;
    private MessageDialog settingsRationaleDialog;
    MessageDialog storageRationaleDialog;

    /**
     * Replaced on each checkPermission call with a requester for that call's activity, and read by
     * requestPermission.
     */
    PermissionRequester permissionRequester;


    private PermissionManager() {

    }

    /**
     * Checks once without the lock for the common case, then again inside the class lock so two
     * threads racing on the first call don't both build an instance.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    final void openAppSettings() {
        Intent intent = new Intent();
        // Needed because the intent is started from the application context rather than an
        // activity, and that requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On Gingerbread and later, the details-settings action with a package URI opens this
        // app's own settings page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", FetalMonitorApplication.getInstance().getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            // Older platforms open the installed-app details screen directly
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            // The extra names which package the details screen should show.
            intent.putExtra("com.android.settings.ApplicationPkgName", FetalMonitorApplication.getInstance().getPackageName());
        }
        FetalMonitorApplication.getInstance().startActivity(intent);
    }

    /**
     * Wraps the single permission in a one-element array for the requester. The result goes to a
     * handler that holds this manager, the callback, the activity and the permission.
     */
    final void requestPermission(final Activity activity, final String permission, final PermissionGrantedCallback callback) {
        permissionRequester.request(new String[]{permission})
                .subscribe(new InstallPermissionHandler(this,callback,activity,permission));
    }

    final void showStorageRationale(final Activity activity, final String permission, final PermissionGrantedCallback callback) {
        // Built for the activity passed and reused while that activity asks, so it never shows on
        // an earlier activity's window. It cannot be cancelled, so only its buttons close it.
        if (storageRationaleDialog == null || storageRationaleDialog.getOwnerActivity() != activity) {
            storageRationaleDialog = new MessageDialog(activity);
            storageRationaleDialog.setOwnerActivity(activity);
            storageRationaleDialog.setCanceledOnTouchOutside(false);
            storageRationaleDialog.setCancelable(false);
        }
        storageRationaleDialog.setTitleText("\u6743\u9650\u7533\u8bf7\u539f\u56e0");
        storageRationaleDialog.setMessageText("\u672c\u5e94\u7528\u4e2d\u7684\u80ce\u5fc3\u7387\u56fe\u8868\u9700\u8981\u7f13\u5b58\u5728\u672c\u5730" + "\n" +
                "\u6ca1\u6709\u50a8\u5b58\u7a7a\u95f4\u6743\u9650\u4f1a\u5bfc\u81f4\u5e94\u7528\u65e0\u6cd5\u6b63\u5e38\u5de5\u4f5c" + "\n" +
                "\u8bf7\u5728\u4e0b\u4e00\u4e2a\u5bf9\u8bdd\u6846\u4e2d\u5141\u8bb8\u6743\u9650\u7533\u8bf7" + "\n" +
                "(\u70b9\u51fb\"\u786e\u5b9a\"\u8fdb\u884c\u6743\u9650\u5141\u8bb8)");
        // The listener is set again on every call, so accepting acts on the latest activity,
        // permission and callback even when the dialog is reused.
        storageRationaleDialog.setOnAcceptButtonClickListener(new ConfirmClickListener(this,activity,permission,callback));
        // Avoids calling show a second time when the dialog is already up for the same activity.
        if (!storageRationaleDialog.isShowing()) {
            storageRationaleDialog.show();
        }
    }

    final void showSettingsRationale(final Activity activity, final String permission, final PermissionGrantedCallback callback) {
        // Uses the same reuse rule as the storage dialog: it is rebuilt only when absent or owned
        // by a different activity.
        if (settingsRationaleDialog == null || settingsRationaleDialog.getOwnerActivity() != activity) {
            settingsRationaleDialog = new MessageDialog(activity);
            settingsRationaleDialog.setOwnerActivity(activity);
            settingsRationaleDialog.setCanceledOnTouchOutside(false);
            settingsRationaleDialog.setCancelable(false);
        }
        settingsRationaleDialog.setTitleText("\u6743\u9650\u7533\u8bf7\u539f\u56e0");
        settingsRationaleDialog.setMessageText("\u672c\u5e94\u7528\u4e2d\u7684\u80ce\u5fc3\u7387\u56fe\u8868\u9700\u8981\u7f13\u5b58\u5728\u672c\u5730" + "\n" +
                "\u6ca1\u6709\u50a8\u5b58\u7a7a\u95f4\u6743\u9650\u4f1a\u5bfc\u81f4\u5e94\u7528\u65e0\u6cd5\u6b63\u5e38\u5de5\u4f5c" + "\n" +
                "\u8bf7\u5728\u5f39\u51fa\u7684\u5e94\u7528\u6743\u9650\u754c\u9762\u4e2d\u9009\u62e9\u6743\u9650\u9009\u9879\u5e76\u5141\u8bb8\u6743\u9650" + "\n" +
                "(\u70b9\u51fb\"\u786e\u5b9a\"\u8fdb\u884c\u6743\u9650\u5141\u8bb8)");
        // Accept gets a listener given only this manager, unlike the storage dialog, whose
        // listener also receives the activity, permission and callback.
        settingsRationaleDialog.setOnAcceptButtonClickListener(new CancelClickListener(this));
        if (!settingsRationaleDialog.isShowing()) {
            settingsRationaleDialog.show();
        }
    }

    public void checkPermission(Activity activity, String permission, PermissionGrantedCallback callback) {
        // A fresh requester per call ties the request to this call's activity.
        permissionRequester = new PermissionRequester(activity);

        // If the permission is already granted, the callback fires synchronously and no request or
        // dialog follows.
        if (permissionRequester.isGranted(permission)) {
            callback.onGranted();
            return;
        }
        requestPermission(activity, permission, callback);

    }

}
