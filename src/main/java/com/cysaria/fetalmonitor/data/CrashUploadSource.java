/*
 * Uploads one crash report as JSON text through the application's SOAP client, and completes only
 * when saveLiesLog returns 1.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.bean.CrashInfoBean;

import org.json.JSONObject;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class CrashUploadSource implements ObservableOnSubscribe<Object> {

    final CrashReporter owner;
    final CrashInfoBean crashInfo;

    CrashUploadSource(CrashReporter owner, CrashInfoBean crashInfoBean) {
        this.owner = owner;
        this.crashInfo = crashInfoBean;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        JSONObject result = owner.toJson(crashInfo);
        Integer status = FetalMonitorApplication.getInstance().getSoapClient().saveLiesLog(result.toString());
        // A null status, 0 or any other value counts as failure and hands the report to
        // saveCrashLog, which starts a separate disk write.
        if (status != null && status == 1) {
            emitter.onComplete();
        } else {
            //上传失败，写入本地磁盘
            owner.saveCrashLog(crashInfo);
        }
    }
}
