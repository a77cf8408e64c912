/*
 * Writes one in-memory package to the mapper's file when its length differs from the mapper's
 * stored byte count, then completes. It emits no values, so subscribers only ever see completion
 * or an error.
 */
package com.cysaria.fetalmonitor.manager;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class ByteArrayWriter implements ObservableOnSubscribe<Integer>{
    final ByteArrayFlatMapper mapper;
    final byte[] data;
    ByteArrayWriter(ByteArrayFlatMapper mapper, byte[] data) {
        this.mapper = mapper;
        this.data = data;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        // Equal lengths skip the write entirely; for example, a stored count of 5000 and a
        // 5000-byte array complete at once without opening the file.
        if (mapper.contentLength != data.length) {
            InputStream is = new ByteArrayInputStream(data);
            byte[] buff = new byte[1024];
            int len;
            // The file is closed even when a write fails
            try (FileOutputStream fos = new FileOutputStream(mapper.file)) {
                while ((len = is.read(buff)) != -1) {
                    fos.write(buff, 0, len);
                    fos.flush();
                }
            }
            is.close();
            emitter.onComplete();
        } else {
            emitter.onComplete();
        }
    }
}
