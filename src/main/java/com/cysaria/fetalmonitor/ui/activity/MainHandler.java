/*
 * Routes main-activity messages through a weak reference: 100 runs initData, 300 resets the exit
 * flag, and 200 refreshes the case fragment. Message 200 is handled in dispatchMessage, after the
 * normal handleMessage pass, which ignores it.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

class MainHandler extends Handler {
    private final WeakReference<MainActivity> activityRef;

    public MainHandler(MainActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void dispatchMessage(@NonNull Message msg) {
        // Calling super first lets handleMessage see every code, including 200, before the extra
        // switch runs.
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 200:
                // Rescheduling does not depend on the activity reference, so the loop keeps
                // running until its messages are removed from the handler.
                if (activityRef.get() != null) {
                    activityRef.get().refreshCaseFragment();
                }
                // Reschedules itself, so the refresh repeats every minute
                sendEmptyMessageDelayed(200, 60000L);
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                MainActivity activity = activityRef.get();
                if (activity != null) {
                    activity.initData();
                }
                break;
            case 300:
                if (activityRef.get() != null) {
                    activityRef.get().resetExitFlag();
                }
                break;
        }
    }
}
