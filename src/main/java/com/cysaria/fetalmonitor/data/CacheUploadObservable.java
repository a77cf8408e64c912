/*
 * Uploads each cached .json log file from the crash directory to the SOAP service, deletes the
 * files the server accepted, then completes. It runs inside Observable.create on an io thread
 * started by LoginPresenter.uploadCachedData. Every path ends with onComplete, and a file stays on
 * disk when its save result is not 1.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.utils.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class CacheUploadObservable implements ObservableOnSubscribe<File> {
    final LoginPresenter presenter;
    CacheUploadObservable(LoginPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void subscribe(ObservableEmitter<File> subscriber) throws Exception {
        File directory = new File(StoragePaths.CRASH_DIR);
        if (directory.exists() && directory.isDirectory()) {
            // 只读取json格式的文件
            File[] files = directory.listFiles(new JsonFileFilter(this));
            // listFiles returns null when the folder can't be read. Both null and an empty result
            // just complete.
            if (files != null && files.length > 0) {
                for (File jsonFile : files) {
                    InputStream in = new FileInputStream(jsonFile);
                    // The buffer is sized from available() and filled by one read call, then
                    // decoded as UTF-8.
                    byte[] buff = new byte[in.available()];
                    in.read(buff);
                    in.close();
                    String liesInfo = new String(buff, "UTF-8");
                    //将其内容上传到服务器
                    Integer result = FetalMonitorApplication.getInstance().getSoapClient().saveLiesLog(liesInfo);
                    // Only a result of exactly 1 counts as saved. A null or any other value keeps
                    // the file.
                    if (result != null && result.intValue() == 1) {
                        //保存成功，则删除文件
                        jsonFile.delete();
                    }
                }
                subscriber.onComplete();
            } else {
                subscriber.onComplete();
            }
        } else {
            // 上传缓存日志信息完成
            subscriber.onComplete();
        }
    }
}
