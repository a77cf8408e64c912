/*
 * InstallPermissionHandler calls onGranted as soon as the first result is true.
 */
package com.cysaria.fetalmonitor.manager;

/**
 * 权限成功回调
 */

public interface PermissionGrantedCallback {
    void onGranted();
}
