/*
 * Stores the year wheel's selected index and clears its scrolling flag; the days are recomputed
 * and the date reported only when the month and day wheels are also at rest.
 */
package com.cysaria.fetalmonitor.widget.custom;

import com.cysaria.fetalmonitor.widget.loopview.WheelSelectListener;

class FirstWheelSelectListener implements WheelSelectListener {
    final DateChooseView view;

    FirstWheelSelectListener(DateChooseView view) {
        this.view = view;
    }

    @Override
    public void onItemSelected(int i) {
        view.yearIndex = i;
        view.scrollingYear = false;
        if (!view.scrollingMonth && !view.scrollingDay) {
            view.updateDays();
            view.notifyDateSelected();
        }
    }
}
