/*
 * Colours an activity's status bar; setStatusBarColor only passes through to setColor, and below
 * API 21 both do nothing.
 */
package com.cysaria.fetalmonitor.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class StatusBarUtils {
    /** Colours the system status bar, where the platform allows it (API 21 on). */
    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The colour set next shows only while the window draws the system bar backgrounds.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        setColor(activity, color);
    }
}
