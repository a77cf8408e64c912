/*
 * Presenter that submits a hospital sign-off for one EMR case in the background and reads the
 * logged-in user's hospital sign entries. saveHospitalSign wraps SnapshotSubmitSource in an
 * Observable, runs it on an io thread and observes the Integer result on the main thread with a
 * SnapshotResultObserver built from the given callback. initCompositeDisposable must run first,
 * because the subscription is added to compositeDisposable.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMInfos;
import com.cysaria.ksoap.client.fem.entity.HospitalUserSign;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HospitalSignPresenter extends BasePresenter {

    private DisposableObserver<Integer> createSaveObserver(final SnapshotCallback callback) {
        return new SnapshotResultObserver(this, callback);
    }

    private Observable<Integer> createSaveObservable(String finding, String conclusion
            , String illustrationData, EmrInstanceBO emrInstanceBO, String proposal
            , Boolean needTransfer) {
        // The arguments are passed in a different order from this method's parameters: the case
        // first, then illustration data, conclusion, finding, proposal and the transfer flag.
        return Observable.create(new SnapshotSubmitSource(this, emrInstanceBO
                , illustrationData, conclusion, finding, proposal, needTransfer));
    }

    public void saveHospitalSign(String finding, String conclusion
            , String illustrationData, EmrInstanceBO emrInstanceBO, String proposal
            , Boolean needTransfer, SnapshotCallback callback) {
        compositeDisposable.add(createSaveObservable(finding, conclusion, illustrationData
                , emrInstanceBO, proposal, needTransfer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createSaveObserver(callback)));
    }

    /**
     * Requires a completed login, because the login info is used here without a null check.
     */
    public List<HospitalUserSign> getHospitalUserSigns() {
        FetalMonitorApplication fmApplication = FetalMonitorApplication.getInstance();
        FEMInfos femInfos = fmApplication.getFemInfos();
        return femInfos.getHospitalUserSigns();
    }
}
