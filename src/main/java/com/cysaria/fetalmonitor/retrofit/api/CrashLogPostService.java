/*
 * Retrofit interface posting a crash-log request body to a caller-chosen full URL, emitting the
 * raw response body.
 */
package com.cysaria.fetalmonitor.retrofit.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CrashLogPostService {

    @POST()
    Observable<ResponseBody> postCrashLog(@Url String url, @Body RequestBody requestBody);
}
