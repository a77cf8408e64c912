/*
 * Turns the Integer from a snapshot submission into onSuccess or onFailure on a SnapshotCallback.
 */
package com.cysaria.fetalmonitor.data;

import io.reactivex.observers.DisposableObserver;

class SnapshotResultObserver extends DisposableObserver<Integer> {
    final HospitalSignPresenter owner;
    final SnapshotCallback callback;

    SnapshotResultObserver(HospitalSignPresenter owner, SnapshotCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNext(Integer result) {
        handleResult(result);
    }

    @Override
    public void onError(Throwable e) {
        // Errors and a zero result both end in onFailure, without the cause.
        callback.onFailure();
    }

    @Override
    public void onComplete() {

    }

    /**
     * Unboxes the result, so the Integer must be non-null; a nonzero result of either sign counts
     * as success.
     */
    public void handleResult(Integer result) {
        // A result of 0 means the snapshot was not created
        if (result != 0) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }
}
