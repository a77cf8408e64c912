/*
 * Retrofit converter factory that pairs StringRequestConverter for request bodies with
 * StringResponseConverter for responses, handing both out regardless of the declared type.
 */
package com.cysaria.fetalmonitor.retrofit.text;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Descriptions: 字符串转换
 */

public class StringConverterFactory extends Converter.Factory {

    private StringConverterFactory(){

    }

    public static StringConverterFactory create(){
        return new StringConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // A new converter for each call; it takes String values and sends them as UTF-8 JSON.
        return new StringRequestConverter();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Every response type gets the string converter, so the reply is read as text.
        return new StringResponseConverter();
    }
}
