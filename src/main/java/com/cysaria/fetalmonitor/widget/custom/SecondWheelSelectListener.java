/*
 * Stores the month wheel's selected index and clears its scrolling flag; the days are recomputed
 * and the date reported only when the year and day wheels are also at rest.
 */
package com.cysaria.fetalmonitor.widget.custom;

import com.cysaria.fetalmonitor.widget.loopview.WheelSelectListener;

class SecondWheelSelectListener implements WheelSelectListener {
    final DateChooseView view;

    SecondWheelSelectListener(DateChooseView view) {
        this.view = view;
    }

    @Override
    public void onItemSelected(int i) {
        view.monthIndex = i;
        view.scrollingMonth = false;
        if (!view.scrollingYear && !view.scrollingDay) {
            view.updateDays();
            view.notifyDateSelected();
        }
    }
}
