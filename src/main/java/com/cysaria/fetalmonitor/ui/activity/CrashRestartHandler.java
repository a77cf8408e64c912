/*
 * Counts down on the crash screen, showing the seconds left and re-posting one second later. At
 * zero it starts the crash report instead. The countdown begins only when a caller sends the first
 * message.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class CrashRestartHandler extends Handler {
    private final WeakReference<CrashErrorActivity> activityRef;
    /**
     * Read before it is decremented, so the screen shows 5, 4, 3, 2 and 1, and the sixth message
     * starts the report.
     */
    private int secondsLeft = 5;

    public CrashRestartHandler(CrashErrorActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        CrashErrorActivity activity = activityRef.get();
        if (activity != null && secondsLeft > 0) {
            activity.setMessage("(程序意外崩溃) 自动重启程序将在" + secondsLeft + "秒后...");
            --secondsLeft;
            sendMessageDelayed(Message.obtain(), 1000);
        } else if (activity != null && secondsLeft <= 0) {
            activity.startCrashReport();
        }
    }
}
