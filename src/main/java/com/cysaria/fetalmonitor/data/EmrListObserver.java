/*
 * Main-thread observer for filterTodayCases that casts each emitted list and forwards it to
 * EmrListCallback.onCasesLoaded. Completion and errors are ignored, so when the filter finds
 * nothing new the callback is never called.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

class EmrListObserver extends DisposableObserver {
    final EmrListPresenter presenter;
    final EmrListCallback callback;
    EmrListObserver(EmrListPresenter presenter, EmrListCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }
    public void handleCases(List<EmrInstanceBO> cases) {
        callback.onCasesLoaded(cases);
    }
    @Override
    public void onComplete() {
    }
    @Override
    public void onError(Throwable e) {
    }
    @Override
    public void onNext(Object o) {
        handleCases((List<EmrInstanceBO>) o);
    }
}
