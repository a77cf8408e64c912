/*
 * When a scroll finishes, marks the day wheel as scrolling and then reports a cancellation through
 * the view's date listener.
 */
package com.cysaria.fetalmonitor.widget.custom;

import com.cysaria.fetalmonitor.widget.loopview.WheelScrollListener;

class ThirdWheelScrollListener implements WheelScrollListener {
    final DateChooseView view;

    ThirdWheelScrollListener(DateChooseView view) {
        this.view = view;
    }

    @Override
    public void onScrollFinished() {
        if (!view.scrollingDay) {
            view.scrollingDay = true;
        }
        // dateListener must be set before the wheel scrolls, or this call throws
        // NullPointerException.
        view.dateListener.onCancel();
    }
}
