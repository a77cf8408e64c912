/*
 * Relays download events to a DownloadListener on the main thread. The first emitted value is
 * treated as the total size in KiB, and later ones as running progress.
 */
package com.cysaria.fetalmonitor.manager;

import io.reactivex.observers.DisposableObserver;

class DownloadProgressSubscriber extends DisposableObserver<Integer> {
    final UpgradeManager manager;
    final DownloadListener callback;
    final String apkPath;

    /**
     * A fresh subscriber is built for each download, so this flag only marks the first value of
     * that one stream.
     */
    boolean started = false;
    DownloadProgressSubscriber(UpgradeManager manager, DownloadListener callback, String apkPath) {
        this.manager = manager;
        this.callback = callback;
        this.apkPath = apkPath;
    }

    public void onProgressUpdate(Integer progress) {
        if (!started) {
            callback.onTotalSize(progress);
            started = true;
        } else {
            callback.onProgress(progress);
        }
    }

    @Override
    public void onNext(Integer progress) {
        onProgressUpdate(progress);
    }

    @Override
    public void onError(Throwable t) {
        callback.onError(t);
    }

    @Override
    public void onComplete() {
        callback.onComplete(apkPath);
    }
}
