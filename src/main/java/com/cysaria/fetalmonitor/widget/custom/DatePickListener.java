/*
 * Callback for a date picked on the wheels, given as three indexes plus display text, or for a
 * cancelled pick.
 */
package com.cysaria.fetalmonitor.widget.custom;

public interface DatePickListener {

    void onDateSelected(int yearIndex, int monthIndex, int dayIndex, String dateDesc);

    void onCancel();
}
