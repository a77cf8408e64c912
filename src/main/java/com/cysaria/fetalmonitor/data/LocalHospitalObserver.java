/*
 * Main-thread observer for the hospital list. A non-empty list goes to onHospitalsLoaded, while an
 * empty or null list and any stream error go to onNoHospital. Completion is ignored, so each
 * emitted list or error leads to one callback.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.LocalHospitalInfo;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

class LocalHospitalObserver extends DisposableObserver {
    final EmrListPresenter presenter;
    final LocalHospitalListCallback callback;
    LocalHospitalObserver(EmrListPresenter presenter, LocalHospitalListCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }
    public void onLocalHospitals(List<LocalHospitalInfo> hospitals) {
        if (hospitals != null && hospitals.size() > 0) {
            callback.onHospitalsLoaded(hospitals);
        } else {
            callback.onNoHospital();
        }
    }
    @Override
    public void onComplete() {
    }
    @Override
    public void onError(Throwable e) {
        callback.onNoHospital();
    }
    @Override
    public void onNext(Object o) {
        onLocalHospitals((List<LocalHospitalInfo>) o);
    }
}
