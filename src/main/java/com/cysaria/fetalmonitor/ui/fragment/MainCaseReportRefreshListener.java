/*
 * Handles a pull-to-refresh on stateRefreshLayout by asking the presenter to reload cases with
 * false. It then clears that layout's refreshing indicator as soon as the call returns.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.cysaria.fetalmonitor.presenter.HospitalListPresenter;

class MainCaseReportRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainCaseFragment fragment;
    MainCaseReportRefreshListener(MainCaseFragment mainCaseFragment) {
        fragment = mainCaseFragment;
    }

    @Override
    public void onRefresh() {
        ((HospitalListPresenter) fragment.presenter).loadEmrInstances(false);
        fragment.stateRefreshLayout.setRefreshing(false);
    }
}
