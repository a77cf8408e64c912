package com.cysaria.fetalmonitor.retrofit;

import com.cysaria.fetalmonitor.retrofit.bytes.BytesConverterFactory;
import com.cysaria.fetalmonitor.retrofit.text.StringConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitFactory {
    public static <T> T createService(Class<T> clazz, Retrofit retrofit) {
        return retrofit.create(clazz);
    }

    public static Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl("http://release.host.example:8208")
                .client(HttpClientProvider.getClient())
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static Retrofit createRetrofitWithConverter() {
        return new Retrofit.Builder()
                .baseUrl("http://release.host.example:8208")
                .client(HttpClientProvider.getClient())
                .addConverterFactory(BytesConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
