/*
 * Writes one crash report to disk as JSON when subscribed. The owning CrashReporter turns the
 * record into a JSONObject, and this source creates a file under StoragePaths.CRASH_DIR and writes
 * the text to it. It then completes, or signals an error if the file could not be created.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.bean.CrashInfoBean;
import com.cysaria.fetalmonitor.utils.FileUtils;
import com.cysaria.fetalmonitor.utils.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class CrashFileWriteSource implements ObservableOnSubscribe<String> {

    final CrashReporter owner;
    final CrashInfoBean crashInfo;

    CrashFileWriteSource(CrashReporter owner, CrashInfoBean crashInfoBean) {
        this.owner = owner;
        this.crashInfo = crashInfoBean;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        JSONObject result = owner.toJson(crashInfo);
        if (result != null) {
            //写入磁盘
            File file = FileUtils.createFile(StoragePaths.CRASH_DIR + crashInfo.getBuildVersion()
                    + "_" + crashInfo.getCurrentTime() + ".json");
            // A null from createFile is the only path to onError here. The name above joins
            // version and time, so version 3 and time T1 give 3_T1.json under CRASH_DIR, and two
            // crashes with equal values map to one path.
            if (file != null) {
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(result.toString().getBytes());
                fos.flush();
                fos.close();
                emitter.onComplete();
            } else {
                emitter.onError(new Exception("create disk file fail"));
            }
        }
    }
}
