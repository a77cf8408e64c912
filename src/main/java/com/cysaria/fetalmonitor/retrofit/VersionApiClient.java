/*
 * Wraps the version service, and each call builds a new Retrofit and service, so the base URL
 * setting is read again every time. The returned Observables are cold and send the request only
 * when subscribed, which lets UpgradeManager move that work onto the io scheduler.
 */
package com.cysaria.fetalmonitor.retrofit;

import com.cysaria.fetalmonitor.retrofit.api.VersionUpgradeService;
import com.cysaria.fetalmonitor.utils.AppUtils;

import io.reactivex.Observable;

import okhttp3.FormBody;

public class VersionApiClient {

    private static VersionApiClient instance = null;

    private VersionApiClient() {
    }

    public static VersionApiClient getInstance() {
        if (instance == null) {
            synchronized (VersionApiClient.class) {
                if (instance == null) {
                    instance = new VersionApiClient();
                }
            }
        }
        return instance;
    }

    public Observable<byte[]> downloadVersionFile(String url) {
        VersionUpgradeService service = RetrofitFactory.createService(VersionUpgradeService.class, RetrofitFactory.createRetrofitWithConverter());
        return service.downloadVersion(url);
    }


    public Observable<String> fetchLatestVersion() {
        FormBody.Builder builder = new FormBody.Builder();
        // The server receives the installed version and a fixed client label as form fields.
        builder.add("versionNumber", AppUtils.getAppVersion());
        builder.add("laboratory", "ANDROID_FEM_DOCTOR");
        VersionUpgradeService service = RetrofitFactory.createService(VersionUpgradeService.class, RetrofitFactory.createRetrofit());
        return service.checkVersion(builder.build());
    }
}
