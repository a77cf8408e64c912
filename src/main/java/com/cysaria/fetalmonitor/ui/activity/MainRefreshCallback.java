/*
 * Sets up the main activity's handler through initHandler once the permission callback reports
 * that permission was granted.
 */
package com.cysaria.fetalmonitor.ui.activity;

import com.cysaria.fetalmonitor.manager.PermissionGrantedCallback;

class MainRefreshCallback implements PermissionGrantedCallback {
    final MainActivity activity;

    MainRefreshCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        this.activity.initHandler();
    }
}
