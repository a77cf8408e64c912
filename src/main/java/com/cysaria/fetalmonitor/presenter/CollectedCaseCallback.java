/*
 * Receives the collected-case list loaded for tab 3 of EmrCasePresenter, stores it on the
 * presenter and shows it through a MainInfoAdapter whose row clicks go back to the presenter; an
 * empty result asks the view to redirect to the splash screen.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.adapter.MainInfoAdapter;
import com.cysaria.fetalmonitor.data.HospitalListCallback;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;

import java.util.List;

class CollectedCaseCallback implements HospitalListCallback<EmrInstanceBO> {

    final EmrCasePresenter owner;

    CollectedCaseCallback(EmrCasePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onEmpty() {
        owner.view.redirectToSplashIfNeeded();
    }

    @Override
    public void onLoaded(List<EmrInstanceBO> emrInstances) {
        // Stored on the owner because onMainInfoClick looks the clicked position up in emrList.
        owner.emrList = emrInstances;
        MainInfoAdapter adapter = new MainInfoAdapter();
        adapter.setEmrInstances(owner.emrList);
        adapter.setOnMainInfoClickListener(owner);

        owner.view.showList(adapter);

    }
}
