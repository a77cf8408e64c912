/*
 * Reports each emitted item as onSuccess, ignoring its value, and any error as onFailure. A stream
 * that only completes reports nothing.
 */
package com.cysaria.fetalmonitor.data;

class ResultObserver extends io.reactivex.observers.DisposableObserver {

    final EmrPresenter owner;
    final ResultListener listener;

    ResultObserver(EmrPresenter owner, ResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onNext(Object obj) {
        listener.onSuccess();
    }

    @Override
    public void onError(Throwable e) {
        listener.onFailure();
    }

    @Override
    public void onComplete() {

    }
}
