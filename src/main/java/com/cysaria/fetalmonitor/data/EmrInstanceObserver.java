/*
 * Forwards each emitted EmrInstanceBO to an EmrInstanceListener and turns any stream error into
 * onFailed. Completion does nothing.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;

class EmrInstanceObserver extends io.reactivex.observers.DisposableObserver {

    final EmrPresenter owner;
    final EmrInstanceListener listener;

    EmrInstanceObserver(EmrPresenter owner, EmrInstanceListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public void handleEmrInstance(EmrInstanceBO emrInstanceBO) {
        listener.onLoaded(emrInstanceBO);
    }

    /**
     * This raw observer casts each item, so it must be subscribed to a stream of EmrInstanceBO,
     * such as EmrInstanceCheckSource.
     */
    @Override
    public void onNext(Object obj) {
        handleEmrInstance((EmrInstanceBO) obj);
    }

    @Override
    public void onError(Throwable e) {
        listener.onFailed();
    }

    @Override
    public void onComplete() {
    }
}
