/*
 * Fixes the app's external storage folders once at class load; each ends with a slash.
 */
package com.cysaria.fetalmonitor.utils;

import android.os.Environment;

public interface StoragePaths {
    String ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + "/com.cysaria.fem/";
    String CHART_DIR = ROOT_DIR + "chart/";
    String UPGRADE_DIR = ROOT_DIR + "upgrade/";
    String CRASH_DIR = ROOT_DIR + "crash/";
}
