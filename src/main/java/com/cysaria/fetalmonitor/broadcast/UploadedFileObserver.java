package com.cysaria.fetalmonitor.broadcast;

import java.io.File;

/**
 * Receives each cached file that the server stored, and deletes it so that it is not sent again.
 */
class UploadedFileObserver extends io.reactivex.observers.DisposableObserver<File> {

    final NetStatusBroadcastReceiver receiver;

    UploadedFileObserver(NetStatusBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onNext(File file) {
        file.delete();
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onComplete() {
    }
}
