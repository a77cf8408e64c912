package com.cysaria.fetalmonitor.retrofit.api;

import io.reactivex.j;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CrashLogPostService {

    @POST()
    j<ResponseBody> postCrashLog(@Body RequestBody requestBody);
}
