/*
 * Resets the end date view to today and shows that date as the drop-down tab text. When the end
 * date view is not set up, the click is ignored.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.view.View;

class SearchEndDateClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchEndDateClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.endDateView != null) {
            this.activity.endDateView.resetToToday();
            this.activity.dropDownMenu.setTabText(this.activity.endDateView.getCurrentDateString());
        }
    }
}
