/*
 * Reads the year, month and day of a Calendar and builds midnight dates. today() passes one
 * instance as both source and target of copyDate.
 */
package com.cysaria.fetalmonitor.utils;

import android.support.annotation.NonNull;

import java.util.Calendar;

public class CalendarUtils {
    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    @NonNull
    public static Calendar today() {
        final Calendar day = Calendar.getInstance();
        copyDate(day, day);
        return day;
    }

    /**
     * The fields are read before clear() because from and to may be the same object. clear() also
     * drops the time of day, and month keeps Calendar's zero-based value.
     */
    public static void copyDate(Calendar from, Calendar to) {
        int year = getYear(from);
        int month = getMonth(from);
        int date = getDay(from);
        to.clear();
        to.set(year, month, date);
    }

    public static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH);
    }

    public static int getDay(Calendar calendar) {
        return calendar.get(Calendar.DATE);
    }
}
