/*
 * Resets the fragment's endDateView to today and writes that date into the drop-down tab and the
 * presenter's end date. While endDateView is null the click does nothing, and no reload starts
 * here.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.view.View;

import com.cysaria.fetalmonitor.presenter.HospitalListPresenter;

class MainCasePrevDateClickListener implements View.OnClickListener {
    final MainCaseFragment fragment;
    MainCasePrevDateClickListener(MainCaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.endDateView != null) {
            fragment.endDateView.resetToToday();
            fragment.dropDownMenu.setTabText(fragment.endDateView.getCurrentDateString());
            ((HospitalListPresenter) fragment.presenter).setEndDate(fragment.endDateView.getCurrentDateString());
        }
    }
}
