/*
 * Resets the start date view to today and shows that date as the drop-down tab text. When the
 * start date view is not set up, the click is ignored.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.view.View;

class SearchStartDateClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchStartDateClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.startDateView != null) {
            this.activity.startDateView.resetToToday();
            this.activity.dropDownMenu.setTabText(this.activity.startDateView.getCurrentDateString());
        }
    }
}
