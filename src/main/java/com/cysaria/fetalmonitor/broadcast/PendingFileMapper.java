/*
 * Maps each file in the crash-directory stream to its own upload observable, for
 * NetStatusBroadcastReceiver's flatMap.
 */
package com.cysaria.fetalmonitor.broadcast;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;

class PendingFileMapper implements Function<File, ObservableSource<File>> {

    final NetStatusBroadcastReceiver receiver;

     PendingFileMapper(NetStatusBroadcastReceiver receiver) {

        this.receiver = receiver;
    }

    /**
     * Each call creates a new cold observable, so the upload starts only when flatMap subscribes
     * to it.
     */
    public ObservableSource<File> createFileObservable(final File file) throws Exception {
        return Observable.create(new FileCheckEmitter(this, file));
    }

    @Override
    public ObservableSource<File> apply(File file) throws Exception {
        return createFileObservable(file);
    }
}
