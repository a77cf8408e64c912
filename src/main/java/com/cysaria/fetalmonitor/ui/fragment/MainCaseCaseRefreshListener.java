/*
 * Handles a pull-to-refresh on mainRefreshLayout by asking the presenter to reload cases with
 * false. It then clears the refreshing indicator as soon as that call returns.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.cysaria.fetalmonitor.presenter.HospitalListPresenter;

class MainCaseCaseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainCaseFragment fragment;
    MainCaseCaseRefreshListener(MainCaseFragment mainCaseFragment) {
        this.fragment = mainCaseFragment;
    }

    @Override
    public void onRefresh() {
        ((HospitalListPresenter) fragment.presenter).loadEmrInstances(false);
        fragment.mainRefreshLayout.setRefreshing(false);
    }
}
