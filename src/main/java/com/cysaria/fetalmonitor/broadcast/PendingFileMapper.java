package com.cysaria.fetalmonitor.broadcast;

import io.reactivex.d.h;
import io.reactivex.j;
import io.reactivex.o;

import java.io.File;

/**
 * Turns each cached file into a step that emits the file only after its upload succeeds.
 */
class PendingFileMapper implements h<File, o<File>> {

    final NetStatusBroadcastReceiver receiver;

     PendingFileMapper(NetStatusBroadcastReceiver receiver) {

        this.receiver = receiver;
    }

    public o<File> createFileObservable(final File file) throws Exception {
        return j.create(new FileCheckEmitter(this, file));
    }

    @Override
    public o<File> apply(File file) throws Exception {
        return createFileObservable(file);
    }
}
