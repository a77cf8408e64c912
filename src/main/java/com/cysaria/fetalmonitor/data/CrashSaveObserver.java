package com.cysaria.fetalmonitor.data;

import android.util.Log;

/**
 * Ends the saving of a crash report to the crash directory; the source emits nothing.
 */
class CrashSaveObserver extends io.reactivex.observers.DisposableObserver<String> {

    final CrashReporter owner;

    CrashSaveObserver(CrashReporter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(String s) {
    }

    @Override
    public void onError(Throwable th) {
        Log.w("CrashReporter", "crash report not saved", th);
    }

    @Override
    public void onComplete() {
    }
}
