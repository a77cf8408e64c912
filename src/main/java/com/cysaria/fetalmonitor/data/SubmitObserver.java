/*
 * Signals submitEmr's progress listener: onStart for each emitted value whatever it is, onStop on
 * an error, and nothing on completion.
 */
package com.cysaria.fetalmonitor.data;

import io.reactivex.observers.DisposableObserver;

class SubmitObserver extends DisposableObserver {
    final EmrPresenter owner;
    final ProgressListener callback;

    SubmitObserver(EmrPresenter owner, ProgressListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNext(Object value) {
        callback.onStart();
    }

    @Override
    public void onError(Throwable e) {
        callback.onStop();
    }

    @Override
    public void onComplete() {

    }
}
