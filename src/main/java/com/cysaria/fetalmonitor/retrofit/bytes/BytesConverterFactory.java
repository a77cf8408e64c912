/*
 * Retrofit converter factory that turns every response body into a byte array and leaves request
 * bodies to other factories.
 */
package com.cysaria.fetalmonitor.retrofit.bytes;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class BytesConverterFactory extends Converter.Factory {

    /**
     * Private so instances come only from create().
     */
    private BytesConverterFactory() {
    }

    /**
     * Create a {@link BytesConverterFactory}.
     */
    public static BytesConverterFactory create(){
        return new BytesConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The base Converter.Factory returns null here, so Retrofit asks the next registered
        // factory for request bodies.
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returns a byte converter whatever the declared return type is.
        return new BytesResponseConverter();
    }
}
