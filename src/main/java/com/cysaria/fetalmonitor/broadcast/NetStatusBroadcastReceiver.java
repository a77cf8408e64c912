/*
 * When the network becomes available, every file in the crash directory is sent to the server. The
 * flow is that this receiver lists the files, PendingFileMapper turns each one into a
 * FileCheckEmitter upload, and UploadedFileObserver receives the files the server accepted. All of
 * the work runs on the RxJava io scheduler, so it stays off the broadcast thread.
 */
package com.cysaria.fetalmonitor.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.cysaria.fetalmonitor.utils.StoragePaths;

import io.reactivex.Observable;

import java.io.File;

public class NetStatusBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means there is no connection, so nothing is uploaded. The null
        // check must come before isAvailable() is called.
        if (manager.getActiveNetworkInfo() != null
                && manager.getActiveNetworkInfo().isAvailable()) {
            processCachedFiles();
        }
    }

    /**
     * 检查并处理本地缓存文件
     */
    private void processCachedFiles() {
        // A missing directory or an empty listing ends here, and no stream is built.
        File pathFiles = new File(StoragePaths.CRASH_DIR);
        if (pathFiles.exists()) {
            File[] files = pathFiles.listFiles();
            if (files != null && files.length > 0) {
                // flatMap merges the per-file upload streams into one. Only files the server
                // accepted reach UploadedFileObserver, and the subscription it returns is not
                // kept.
                Observable.fromArray(files)
                        .flatMap(new PendingFileMapper(this))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribeWith(new UploadedFileObserver(this));
            }
        }
    }

}
