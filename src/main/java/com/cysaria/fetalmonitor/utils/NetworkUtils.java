/*
 * Checks connectivity through the application's ConnectivityManager, so callers need no Context.
 */
package com.cysaria.fetalmonitor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;

/**
 * Desc: 网络工具类
 *
 */

public class NetworkUtils {

    /**
     * Only Wi-Fi counts, so a connected mobile network returns false.
     */
    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) FetalMonitorApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 网络是否可以用
     */
    public static boolean isNetworkAvailable() {
        // A network counts as usable when the active one is available, without the isConnected
        // check that AppUtils.isNetworkAvailable also makes.
        ConnectivityManager cm = (ConnectivityManager) FetalMonitorApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable();
    }
}
