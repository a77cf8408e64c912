/*
 * On click, closes the drop-down menu and reloads cases unless reloading is set.
 * MainCaseTimeFilterListener sets reloading when its picker is cancelled and clears it once a date
 * is chosen.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.view.View;

import com.cysaria.fetalmonitor.presenter.HospitalListPresenter;

class MainCaseEndPanelClickListener implements View.OnClickListener {
    final MainCaseFragment fragment;
    MainCaseEndPanelClickListener(MainCaseFragment mainCaseFragment) {
        this.fragment = mainCaseFragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.reloading) {
            fragment.dropDownMenu.closeMenu();
            ((HospitalListPresenter) fragment.presenter).loadEmrInstances(false);
        }
    }
}
