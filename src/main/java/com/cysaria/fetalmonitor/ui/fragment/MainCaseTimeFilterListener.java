/*
 * Receives start-date picker results. A date that differs from the tab text, ignoring case, is
 * shown in the tab and becomes the presenter's start date.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import com.cysaria.fetalmonitor.presenter.HospitalListPresenter;
import com.cysaria.fetalmonitor.widget.custom.DatePickListener;

class MainCaseTimeFilterListener implements DatePickListener {
    final MainCaseFragment fragment;
    MainCaseTimeFilterListener(MainCaseFragment mainCaseFragment) {
        this.fragment = mainCaseFragment;
    }

    @Override
    public void onCancel() {
        // Cancel locks the menu and sets reloading, which stops MainCaseEndPanelClickListener from
        // closing the menu and reloading. A chosen date unlocks the menu and clears the flag.
        if (fragment.dropDownMenu != null) {
            fragment.dropDownMenu.setLocked(true);
            fragment.reloading = true;
        }
    }

    @Override
    public void onDateSelected(int year, int month, int day, String dateString) {
        if (!fragment.dropDownMenu.getTabText().equalsIgnoreCase(dateString)) {
            fragment.dropDownMenu.setTabText(dateString);
            ((HospitalListPresenter) fragment.presenter).setStartDate(dateString);
        }
        if (fragment.dropDownMenu != null) {
            fragment.dropDownMenu.setLocked(false);
            fragment.reloading = false;
        }
    }
}
