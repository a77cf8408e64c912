/*
 * On every layout change, asks the presenter to loadMoreIfNeeded. Whether more cases are actually
 * fetched is decided by the presenter.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import com.cysaria.fetalmonitor.presenter.HospitalListPresenter;
import com.cysaria.fetalmonitor.widget.custom.LayoutChangeListener;

class MainCaseReloadListener implements LayoutChangeListener {
    final MainCaseFragment fragment;
    MainCaseReloadListener(MainCaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChanged() {
        ((HospitalListPresenter) fragment.presenter).loadMoreIfNeeded();
    }
}
