/*
 * On click, closes the menu and reloads cases unless processSelected is set.
 * MainCaseDateFilterListener sets that flag when its picker is cancelled and clears it once a date
 * is chosen.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.view.View;

import com.cysaria.fetalmonitor.presenter.HospitalListPresenter;

class MainCaseStartPanelClickListener implements View.OnClickListener {
    final MainCaseFragment fragment;
    MainCaseStartPanelClickListener(MainCaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.processSelected) {
            fragment.dropDownMenu.closeMenu();
            ((HospitalListPresenter) fragment.presenter).loadEmrInstances(false);
        }
    }
}
