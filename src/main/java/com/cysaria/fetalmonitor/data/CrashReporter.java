/*
 * Sends crash reports to the server and keeps them on disk when that does not succeed. reportCrash
 * runs a CrashUploadSource on the IO scheduler and delivers its signals to a CrashReportObserver
 * on the Android main thread. saveCrashLog does the same with a CrashFileWriteSource and a
 * CrashSaveObserver. Both sources call back into toJson, so uploaded and saved reports share one
 * JSON shape.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.bean.CrashInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CrashReporter extends BasePresenter {
    /**
     * Copies six CrashInfoBean fields into a new JSONObject under fixed keys. A getter that
     * returns null leaves its key out, because org.json's put with a null value removes the
     * mapping.
     */
    final JSONObject toJson(CrashInfoBean crashInfoBean) throws  JSONException {
        String buildDate = crashInfoBean.getBuildDate();
        String buildVersion = crashInfoBean.getBuildVersion();
        String currentTime = crashInfoBean.getCurrentTime();
        String dc = crashInfoBean.getDeviceCode();
        String stack = crashInfoBean.getStackTrace();
        String ua = crashInfoBean.getUserActions();
        JSONObject result = new JSONObject();
        result.put("BuildDate", buildDate);
        result.put("BuildVersion", buildVersion);
        result.put("CurrentTime", currentTime);
        result.put("DeviceCode", dc);
        result.put("StackTrace", stack);
        result.put("UserActions", ua);

        return result;
    }

    public void saveCrashLog(CrashInfoBean crashInfoBean) {
        CrashFileWriteSource source = new CrashFileWriteSource(this, crashInfoBean);
        Observable<String> observable = Observable.create(source);
        // Each subscription is kept in compositeDisposable along with the presenter's others.
        CrashSaveObserver disposable = observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CrashSaveObserver(this));
        compositeDisposable.add(disposable);
    }

    /**
     * A failed or thrown upload falls back to saveCrashLog, so the report is still kept on disk.
     */
    public void reportCrash(CrashInfoBean crashInfoBean) {
        CrashUploadSource source = new CrashUploadSource(this, crashInfoBean);
        Observable<Object> observable = Observable.create(source);
        CrashReportObserver disposable = observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CrashReportObserver(this, crashInfoBean));
        compositeDisposable.add(disposable);
    }
}
