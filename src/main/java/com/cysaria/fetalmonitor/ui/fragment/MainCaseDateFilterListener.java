/*
 * Receives end-date picker results, writing a changed date into the drop-down tab and into the
 * presenter's end date. It also toggles the menu lock and the fragment's processSelected flag.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import com.cysaria.fetalmonitor.presenter.HospitalListPresenter;
import com.cysaria.fetalmonitor.widget.custom.DatePickListener;

class MainCaseDateFilterListener implements DatePickListener {
    final MainCaseFragment fragment;
    MainCaseDateFilterListener(MainCaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        // Cancelling locks the menu and sets processSelected, and MainCaseStartPanelClickListener
        // skips its close-and-reload while that flag is set.
        if (fragment.dropDownMenu != null) {
            fragment.dropDownMenu.setLocked(true);
            fragment.processSelected = true;
        }
    }

    @Override
    public void onDateSelected(int year, int month, int day, String dateString) {
        // The comparison ignores case, so a date equal to the current tab text leaves the
        // presenter untouched.
        if (!fragment.dropDownMenu.getTabText().equalsIgnoreCase(dateString)) {
            fragment.dropDownMenu.setTabText(dateString);
            ((HospitalListPresenter) fragment.presenter).setEndDate(dateString);
        }
        if (fragment.dropDownMenu != null) {
            fragment.dropDownMenu.setLocked(false);
            fragment.processSelected = false;
        }
    }
}
