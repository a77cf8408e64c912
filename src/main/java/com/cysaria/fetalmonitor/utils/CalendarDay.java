package com.cysaria.fetalmonitor.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public final class CalendarDay implements Parcelable {
    /**
     * Implement the Parcelable interface
     */
    public static final Parcelable.Creator<CalendarDay> CREATOR = new CalendarDayCreator();

    private final int year;
    private final int month;
    private final int day;

    /**
     * Construct a CalendarDay pointing to today in the default timezone
     */
    @Deprecated
    public CalendarDay() {
        this(CalendarUtils.today());
    }

    /**
     * Construct a CalendarDay for a specific day
     *
     * @param year  the year of the day
     * @param month the month of the day
     * @param day   the day of the month
     */
    @Deprecated
    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Construct a CalendarDay for a date specified by a {@link Calendar} instance in
     * the default timezone
     *
     * @param calendar the date
     */
    @Deprecated
    public CalendarDay(final Calendar calendar) {
        this(CalendarUtils.getYear(calendar), CalendarUtils.getMonth(calendar), CalendarUtils.getDay(calendar));
    }

    /**
     * Internal constructor for Parcelable
     */
    public CalendarDay(Parcel in) {
        this(in.readInt(), in.readInt(), in.readInt());
    }

    @Override
    public int hashCode() {
        return encodeDate(year, month, day);
    }

    private static int encodeDate(int year, int month, int day) {
        return ((year * 10000) + (month * 100) + day);
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CalendarDay that = (CalendarDay) o;

        return day == that.day && month == that.month && year == that.year;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.year);
        dest.writeInt(this.month);
        dest.writeInt(this.day);
    }
}
