/*
 * Maps each downloaded byte array to an Observable that writes it to the target file. The file and
 * the byte count to compare against go into each ByteArrayWriter it creates. UpgradeManager
 * applies it through concatMap, so the writes run one after another.
 */
package com.cysaria.fetalmonitor.manager;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class ByteArrayFlatMapper implements Function<byte[], ObservableSource<Integer>> {
    final UpgradeManager manager;
    final long contentLength;
    final File file;
    ByteArrayFlatMapper(UpgradeManager manager, long contentLength, File file) {
        this.manager = manager;
        this.contentLength = contentLength;
        this.file = file;
    }

    public ObservableSource<Integer> createWriteObservable(byte[] value) throws Exception {
        return Observable.create(new ByteArrayWriter(this, value));
    }

    @Override
    public ObservableSource<Integer> apply(byte[] value) throws Exception {
        return createWriteObservable(value);
    }
}
