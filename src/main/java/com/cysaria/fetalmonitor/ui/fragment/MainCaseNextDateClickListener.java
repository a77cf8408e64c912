/*
 * Resets the fragment's startDateView to today and copies that date into the drop-down tab and the
 * presenter's start date. A click does nothing while startDateView is null, and no reload starts
 * here.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.view.View;

import com.cysaria.fetalmonitor.presenter.HospitalListPresenter;

class MainCaseNextDateClickListener implements View.OnClickListener {
    final MainCaseFragment fragment;
    MainCaseNextDateClickListener(MainCaseFragment mainCaseFragment) {
        this.fragment = mainCaseFragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.startDateView != null) {
            fragment.startDateView.resetToToday();
            fragment.dropDownMenu.setTabText(fragment.startDateView.getCurrentDateString());
            ((HospitalListPresenter) fragment.presenter).setStartDate(fragment.startDateView.getCurrentDateString());
        }
    }
}
