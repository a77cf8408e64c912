/*
 * Uploads one cached file's text through the application's SOAP client and emits that file only
 * when the server reports success. The result goes to PendingFileMapper's flatMap.
 */
package com.cysaria.fetalmonitor.broadcast;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileInputStream;

class FileCheckEmitter implements ObservableOnSubscribe<File> {
    final PendingFileMapper parent;
    final File file;

     FileCheckEmitter(PendingFileMapper parent, File file) {

        this.parent = parent;
        this.file = file;
    }

    @Override
    public void subscribe(ObservableEmitter<File> e) throws Exception {
        // The buffer is sized from available() and filled by a single read. The bytes are then
        // decoded with the platform default charset.
        FileInputStream fileInputStream = new FileInputStream(file);
        byte[] buffer = new byte[fileInputStream.available()];
        fileInputStream.read(buffer);
        fileInputStream.close();
        String fileContent = new String(buffer);

        // Any exception thrown while reading or calling the service reaches the subscriber as
        // onError through Observable.create.
        Integer result = FetalMonitorApplication.getInstance().getSoapClient().saveLiesLog(fileContent);

        // Only a result of exactly 1 emits the file. A null or any other value just completes, so
        // the downstream observer never receives that file.
        if (result != null && result == 1) {
            e.onNext(file);
        }
        e.onComplete();
    }
}
