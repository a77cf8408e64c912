/*
 * Retrofit interface for upgrades: checkVersion posts a body to a fixed path and emits the reply
 * as text, while downloadVersion fetches any full URL as raw bytes.
 */
package com.cysaria.fetalmonitor.retrofit.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Descriptions: 版本检测和下载的接口
 */

public interface VersionUpgradeService {

    String BASE_URL = "http://version.upgrade.example:8208";

    @POST("/version/sync/check")
    Observable<String> checkVersion(@Body RequestBody versionCheckRequestBody);

    @GET()
    Observable<byte[]> downloadVersion(@Url String url);
}
