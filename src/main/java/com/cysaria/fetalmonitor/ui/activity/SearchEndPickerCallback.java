/*
 * Keeps the search drop-down in step with the end date picker. Picking a date writes it to the tab
 * and unlocks the menu, while cancelling locks it.
 */
package com.cysaria.fetalmonitor.ui.activity;

import com.cysaria.fetalmonitor.widget.custom.DatePickListener;

class SearchEndPickerCallback implements DatePickListener {
    final SearchActivity activity;

    SearchEndPickerCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(int year, int month, int day, String date) {
        // The comparison ignores case, so the tab text is rewritten only when the picked date
        // actually differs.
        if (!this.activity.dropDownMenu.getTabText().equalsIgnoreCase(date)) {
            this.activity.dropDownMenu.setTabText(date);
        }
        if (this.activity.dropDownMenu != null) {
            this.activity.dropDownMenu.setLocked(false);
            // hasMore is cleared on a pick and set again on cancel, so it records whether the last
            // picker session was cancelled.
            this.activity.hasMore = false;
        }
    }

    @Override
    public void onCancel() {
        if (this.activity.dropDownMenu != null) {
            this.activity.dropDownMenu.setLocked(true);
            this.activity.hasMore = true;
        }
    }
}
