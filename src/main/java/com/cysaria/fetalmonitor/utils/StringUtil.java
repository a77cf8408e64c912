/*
 * Maps null or empty input to ""; other strings return unchanged.
 */
package com.cysaria.fetalmonitor.utils;

import android.text.TextUtils;

public class StringUtil {
    public static String emptyIfNull(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }
}
