/*
 * Builds Retrofit instances for the version server on the shared OkHttp client. RxJava 2 call
 * adapters make service methods return Observables. The two builders differ only in converter:
 * strings for version checks and byte arrays for package downloads.
 */
package com.cysaria.fetalmonitor.retrofit;

import com.cysaria.fetalmonitor.retrofit.bytes.BytesConverterFactory;
import com.cysaria.fetalmonitor.retrofit.text.StringConverterFactory;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitFactory {
    public static <T> T createService(Class<T> clazz, Retrofit retrofit) {
        return retrofit.create(clazz);
    }

    /**
     * The version server; the setting key_version_server_url points the app at another one.
     */
    private static String baseUrl() {
        // Read on every build, so a changed setting applies to the next Retrofit created; without
        // the setting, the built-in default host is used.
        return UserInfoPrefs.getStringWithDefault("key_version_server_url", "http://release.host.example:8208");
    }

    public static Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(HttpClientProvider.getClient())
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static Retrofit createRetrofitWithConverter() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(HttpClientProvider.getClient())
                .addConverterFactory(BytesConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
