/*
 * Refreshes the activity's bottom bar on every open and close of the drop-down menu. On close it
 * also runs one deferred reload when sortSelected is set.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import com.cysaria.fetalmonitor.presenter.HospitalListPresenter;
import com.cysaria.fetalmonitor.ui.activity.MainActivity;
import com.cysaria.fetalmonitor.widget.custom.MenuStateListener;

class MainCasePanelListener implements MenuStateListener {
    final MainCaseFragment fragment;

    MainCasePanelListener(MainCaseFragment mainCaseFragment) {
        this.fragment = mainCaseFragment;
    }

    @Override
    public void onMenuOpen() {
        ((MainActivity) fragment.getActivity()).refreshBottomBar();
    }

    @Override
    public void onMenuClose() {
        // Clearing the flag after the reload means repeated closes reload only once for each clear
        // made in MainCaseHospitalListener.
        if (fragment.sortSelected) {
            ((HospitalListPresenter) fragment.presenter).loadEmrInstances(false);
            fragment.sortSelected = false;
        }
        ((MainActivity) fragment.getActivity()).refreshBottomBar();
    }
}
