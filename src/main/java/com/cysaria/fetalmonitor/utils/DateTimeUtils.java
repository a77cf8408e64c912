/*
 * Formats and parses hour:minute durations held in milliseconds, and formats dates with
 * SimpleDateFormat, passing null through. formatNow and formatCalendar both end in formatDate.
 */
package com.cysaria.fetalmonitor.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间相关的工具方法
 */
public class DateTimeUtils {
    /**
     * 获取格式化之后的时间长
     *
     * @param time 时间(毫秒为单位)
     * @return 格式化之后的时间长
     */
    public static String formatDuration(long time) {
        // Seconds are dropped and hours are not padded. For example, 3,900,000 ms gives hour 1 and
        // min 5, which becomes "1:05".
        long hour = time / (60 * 60 * 1000);
        long min = (time % (60 * 60 * 1000)) / (60 * 1000);
        if (min < 10) {
            return hour + ":" + "0" + min;
        } else {
            return hour + ":" + min;
        }
    }

    /**
     * 获取当前时间，并格式化为字符串
     */
    public static String formatNow(String format) {
        return formatCalendar(Calendar.getInstance(), format);
    }

    /**
     * 获取日期，并格式化为字符串
     */
    public static String formatCalendar(Calendar calendar, String format) {
        return calendar == null ? null : formatDate(calendar.getTime(), format);
    }

    /**
     * 格式化时间为对应的格式字符串
     *
     * @param date   日期
     * @param format 日期格式有默认格式
     */
    public static String formatDate(Date date, String format) {
        // A null or empty format falls back to "yyyy-MM-dd HH:mm:ss". A new formatter is built on
        // each call.
        return date == null ? null : new SimpleDateFormat(
                (format == null || format.length() == 0) ? "yyyy-MM-dd HH:mm:ss"
                        : format).format(date);
    }

    public static long parseDuration(String arg) {
        // Reverses formatDuration: "1:05" gives 300,000 + 3,600,000 = 3,900,000 ms. Input with no
        // colon throws ArrayIndexOutOfBoundsException.
        String[] time = arg.split(":");
        //解析小时
        int hour = Integer.parseInt(time[0]);
        //解析分钟
        int min = Integer.parseInt(time[1]);
        //换算为毫秒
        return (long) (min * 60 * 1000) + hour * 60 * 60 * 1000;
    }
}
