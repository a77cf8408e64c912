/*
 * Stores string and boolean values in the private SharedPreferences file "user_info", opened
 * through the application context on every call and kept apart from the case record file.
 */
package com.cysaria.fetalmonitor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;

public class UserInfoPrefs {

    private static SharedPreferences getPreferences() {
        return FetalMonitorApplication.getInstance().getAppContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // Missing keys read as an empty string.
        return getStringWithDefault(key, "");
    }

    public static void putString(String key, String value) {
        // commit() writes synchronously and its success result is dropped, so a failed write goes
        // unreported.
        getPreferences().edit().putString(key,value).commit();
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key,value).commit();
    }

    public static String getStringWithDefault(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        // SharedPreferences throws ClassCastException if the key holds a non-boolean value.
        return getPreferences().getBoolean(key, defaultValue);
    }

}
