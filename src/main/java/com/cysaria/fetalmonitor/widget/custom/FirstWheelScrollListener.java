/*
 * When a scroll finishes, marks the year wheel as scrolling and then reports a cancellation
 * through the view's date listener.
 */
package com.cysaria.fetalmonitor.widget.custom;

import com.cysaria.fetalmonitor.widget.loopview.WheelScrollListener;

class FirstWheelScrollListener implements WheelScrollListener {
    final DateChooseView view;

    FirstWheelScrollListener(DateChooseView view) {
        this.view = view;
    }

    @Override
    public void onScrollFinished() {
        if (!view.scrollingYear) {
            view.scrollingYear = true;
        }
        // dateListener must be set before the wheel scrolls, or this call throws
        // NullPointerException.
        view.dateListener.onCancel();
    }
}
