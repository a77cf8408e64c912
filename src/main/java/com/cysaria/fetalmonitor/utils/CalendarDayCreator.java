/*
 * Rebuilds CalendarDay objects through its Parcel constructor, which reads year, month and day in
 * writeToParcel's order.
 */
package com.cysaria.fetalmonitor.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class CalendarDayCreator implements Parcelable.Creator<CalendarDay> {
    @Override
    public CalendarDay createFromParcel(Parcel in) {
        return new CalendarDay(in);
    }
    @Override
    public CalendarDay[] newArray(int size) {
        return new CalendarDay[size];
    }
}
