/*
 * Reports only the outcome of the byte-array download path. Emitted values are dropped, any error
 * becomes onFailure without its cause, and completion passes the package path to onSuccess.
 */
package com.cysaria.fetalmonitor.manager;

import io.reactivex.observers.DisposableObserver;

class DownloadResultSubscriber extends DisposableObserver<Integer> {
    final UpgradeManager manager;
    final ServiceDownloadListener callback;
    final String apkPath;
    DownloadResultSubscriber(UpgradeManager manager, ServiceDownloadListener callback, String apkPath) {
        this.manager = manager;
        this.callback = callback;
        this.apkPath = apkPath;
    }

    /**
     * Values are ignored here, and the write step emits none anyway.
     */
    public void onProgressIgnored(Integer value) {
    }

    @Override
    public void onNext(Integer value) {
        onProgressIgnored(value);
    }

    @Override
    public void onError(Throwable t) {
        callback.onFailure();
    }

    @Override
    public void onComplete() {
        callback.onSuccess(apkPath);
    }
}
