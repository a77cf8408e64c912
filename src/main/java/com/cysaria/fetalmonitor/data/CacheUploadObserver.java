package com.cysaria.fetalmonitor.data;

import android.util.Log;

import java.io.File;

/**
 * Ends the upload of the cached crash reports; the source deletes each stored file itself and
 * emits nothing.
 */
class CacheUploadObserver extends io.reactivex.observers.DisposableObserver<File> {

    final LoginPresenter presenter;

    CacheUploadObserver(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(File file) {
    }

    @Override
    public void onError(Throwable th) {
        Log.w("LoginPresenter", "cached reports not uploaded", th);
    }

    @Override
    public void onComplete() {
    }
}
