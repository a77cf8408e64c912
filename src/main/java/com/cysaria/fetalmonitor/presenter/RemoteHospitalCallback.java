/*
 * Shows the remote-hospital tab of EmrCasePresenter in a HospitalInfoAdapter after hiding the
 * loading indicator and, unlike the local tab, attaches a CaseItemClickListener so a tapped row
 * shows the transfer hint. An empty result asks the view to redirect to the splash screen.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.adapter.HospitalInfoAdapter;
import com.cysaria.fetalmonitor.data.HospitalListCallback;
import com.cysaria.ksoap.client.fem.entity.FEMHospitalInfo;

import java.util.List;

class RemoteHospitalCallback implements HospitalListCallback<FEMHospitalInfo> {

    final EmrCasePresenter owner;

    RemoteHospitalCallback(EmrCasePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onEmpty() {
        owner.view.redirectToSplashIfNeeded();
    }

    @Override
    public void onLoaded(List<FEMHospitalInfo> hospitalInfos) {
        owner.view.hideLoading();
        HospitalInfoAdapter adapter = new HospitalInfoAdapter();
        adapter.setHospitals(hospitalInfos);
        owner.view.showList(adapter);
        owner.view.setListViewItemClickListener(new CaseItemClickListener(owner));
    }
}
