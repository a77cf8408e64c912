/*
 * Shows the signature tab of EmrCasePresenter: loaded HospitalUserSign records go into a
 * SignAdapter, which is shown after the loading indicator is hidden, and an empty result asks the
 * view to redirect to the splash screen.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.adapter.SignAdapter;
import com.cysaria.fetalmonitor.data.HospitalListCallback;
import com.cysaria.ksoap.client.fem.entity.HospitalUserSign;

import java.util.List;

class SignHospitalCallback implements HospitalListCallback<HospitalUserSign> {

    final EmrCasePresenter owner;

    SignHospitalCallback(EmrCasePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onEmpty() {
        owner.view.redirectToSplashIfNeeded();
    }

    @Override
    public void onLoaded(List<HospitalUserSign> signs) {
        owner.view.hideLoading();
        SignAdapter adapter = new SignAdapter();
        adapter.setSigns(signs);
        owner.view.showList(adapter);
    }
}
