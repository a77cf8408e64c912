/*
 * Keeps the search drop-down in step with the start date picker. Picking a date writes it to the
 * tab and unlocks the menu, while cancelling locks it.
 */
package com.cysaria.fetalmonitor.ui.activity;

import com.cysaria.fetalmonitor.widget.custom.DatePickListener;

class SearchStartPickerCallback implements DatePickListener {
    final SearchActivity activity;

    SearchStartPickerCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(int year, int month, int day, String date) {
        if (!this.activity.dropDownMenu.getTabText().equalsIgnoreCase(date)) {
            this.activity.dropDownMenu.setTabText(date);
        }
        if (this.activity.dropDownMenu != null) {
            this.activity.dropDownMenu.setLocked(false);
            // pendingLoad is cleared on a pick and set on cancel. SearchTabClickListener closes
            // the menu on a tab click only while the flag is false.
            this.activity.pendingLoad = false;
        }
    }

    @Override
    public void onCancel() {
        if (this.activity.dropDownMenu != null) {
            this.activity.dropDownMenu.setLocked(true);
            this.activity.pendingLoad = true;
        }
    }
}
