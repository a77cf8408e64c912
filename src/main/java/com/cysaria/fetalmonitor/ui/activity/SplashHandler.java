/*
 * Handler that calls navigateToMain on the splash activity whenever a message arrives. The weak
 * reference lets the activity be collected, and a message that arrives after that does nothing.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class SplashHandler extends Handler {
    private WeakReference<SplashActivity> activityRef;

    public SplashHandler(SplashActivity activity) {
        activityRef = new WeakReference<SplashActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        SplashActivity activity = activityRef.get();
        if (activity != null) {
            activity.navigateToMain();
        }
    }
}
