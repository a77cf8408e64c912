/*
 * Maps each emitted Boolean to onExists or onNotExists on its listener. An error also yields
 * onNotExists, and completion is ignored.
 */
package com.cysaria.fetalmonitor.data;

class ExistenceObserver extends io.reactivex.observers.DisposableObserver {

    final EmrPresenter owner;
    final ExistenceListener listener;

    ExistenceObserver(EmrPresenter owner, ExistenceListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public void handleExistence(Boolean isExist) {
        if (isExist) {
            listener.onExists();
        } else {
            listener.onNotExists();
        }
    }

    @Override
    public void onNext(Object obj) {
        handleExistence((Boolean) obj);
    }

    @Override
    public void onError(Throwable e) {
        listener.onNotExists();
    }

    @Override
    public void onComplete() {

    }
}
