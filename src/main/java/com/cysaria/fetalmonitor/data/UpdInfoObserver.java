/*
 * Delivers the update info loaded by fetchUpdInfo to an UploadCallback, turning the
 * FemUpdInfoError marker, a null value or a stream error into onUploadFailed.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.bean.FemUpdInfoError;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

import io.reactivex.observers.DisposableObserver;

class UpdInfoObserver extends DisposableObserver<FEMUpdInfo> {
    final EmrPresenter owner;
    final UploadCallback callback;

    UpdInfoObserver(EmrPresenter owner, UploadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNext(FEMUpdInfo femUpdInfo) {
        handleUpdInfo(femUpdInfo);
    }

    @Override
    public void onError(Throwable e) {
        callback.onUploadFailed(e);
    }

    @Override
    public void onComplete() {

    }

    public void handleUpdInfo(FEMUpdInfo femUpdInfo) {
        // The marker is itself a FEMUpdInfo, so this check must come before the non-null branch,
        // or a missing result would be reported as success.
        if (femUpdInfo instanceof FemUpdInfoError) {
            callback.onUploadFailed(new Throwable("load data fail"));
        } else if (femUpdInfo != null) {
            callback.onUploaded(femUpdInfo);
        } else {
            callback.onUploadFailed(new Throwable("load data fail"));
        }
    }
}
