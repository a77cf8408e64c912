/*
 * Stores the day wheel's selected index and clears its scrolling flag; the days are recomputed and
 * the date reported only when the year and month wheels are also at rest.
 */
package com.cysaria.fetalmonitor.widget.custom;

import com.cysaria.fetalmonitor.widget.loopview.WheelSelectListener;

class ThirdWheelSelectListener implements WheelSelectListener {
    final DateChooseView view;

    ThirdWheelSelectListener(DateChooseView view) {
        this.view = view;
    }

    @Override
    public void onItemSelected(int i) {
        view.dayIndex = i;
        view.scrollingDay = false;
        if (!view.scrollingYear && !view.scrollingMonth) {
            view.updateDays();
            view.notifyDateSelected();
        }
    }
}
