/*
 * Converts between sp, dp and pixels using the application's display metrics. spToPx and dpToPx
 * truncate through the int cast, while pxToSp rounds by adding 0.5. For example, 31 px at a
 * scaledDensity of 2 gives 16 sp.
 */
package com.cysaria.fetalmonitor.utils;

import android.util.TypedValue;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;

public class DisplayUtils {

    /**
     * SP转换为PX
     */
    public static int spToPx(float sp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sp,
                FetalMonitorApplication.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                FetalMonitorApplication.getInstance().getAppContext().getResources().getDisplayMetrics());
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int pxToSp(float pxValue) {
        final float scale = FetalMonitorApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }
}
