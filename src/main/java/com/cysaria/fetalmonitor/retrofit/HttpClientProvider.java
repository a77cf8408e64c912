/*
 * Builds one OkHttp client on first use and keeps it in a static field, so the downloader and
 * every Retrofit instance share it. The client uses 15-second connect and 20-second read timeouts,
 * with retries on connection failure.
 */
package com.cysaria.fetalmonitor.retrofit;

import android.support.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientProvider {
    public static OkHttpClient client;

    public @NonNull
    static OkHttpClient getClient() {
        if (client != null) {
            return client;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        client = builder.build();
        return client;
    }
}
