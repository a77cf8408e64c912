package com.cysaria.fetalmonitor.retrofit.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CrashLogPostService {

    @POST()
    Observable<ResponseBody> postCrashLog(@Body RequestBody requestBody);
}
