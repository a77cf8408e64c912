/*
 * When a scroll finishes, marks the month wheel as scrolling and then reports a cancellation
 * through the view's date listener.
 */
package com.cysaria.fetalmonitor.widget.custom;

import com.cysaria.fetalmonitor.widget.loopview.WheelScrollListener;

class SecondWheelScrollListener implements WheelScrollListener {
    final DateChooseView view;

    SecondWheelScrollListener(DateChooseView view) {
        this.view = view;
    }

    @Override
    public void onScrollFinished() {
        if (!view.scrollingMonth) {
            view.scrollingMonth = true;
        }
        // dateListener must be set before the wheel scrolls, or this call throws
        // NullPointerException.
        view.dateListener.onCancel();
    }
}
