/*
 * Reads and writes string values in the private SharedPreferences file "case_record", opened
 * through the application context on each call.
 */
package com.cysaria.fetalmonitor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;

public class CaseRecordPrefs {

    private static SharedPreferences getPreferences() {
        return FetalMonitorApplication.getInstance().getAppContext().getSharedPreferences("case_record", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key reads as an empty string, not null.
        return getStringWithDefault(key, "");
    }

    public static void putString(String key, String value) {
        // commit() writes synchronously on the calling thread, and its boolean result is
        // discarded.
        getPreferences().edit().putString(key,value).commit();
    }

    public static String getStringWithDefault(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }
}
