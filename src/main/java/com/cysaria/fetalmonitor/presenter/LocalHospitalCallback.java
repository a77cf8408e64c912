/*
 * Shows the local-hospital tab of EmrCasePresenter: a loaded list goes into a HospitalInfoAdapter
 * and is shown after the loading indicator is hidden, while an empty result asks the view to
 * redirect to the splash screen. Its rows get no click listener here.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.adapter.HospitalInfoAdapter;
import com.cysaria.fetalmonitor.data.HospitalListCallback;
import com.cysaria.ksoap.client.fem.entity.FEMHospitalInfo;

import java.util.List;

class LocalHospitalCallback implements HospitalListCallback<FEMHospitalInfo> {

    final EmrCasePresenter owner;

    LocalHospitalCallback(EmrCasePresenter owner) {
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
    }
}
