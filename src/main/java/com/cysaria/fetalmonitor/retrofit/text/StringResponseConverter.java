/*
 * Reads a whole response body as a String and closes the body afterwards.
 */
package com.cysaria.fetalmonitor.retrofit.text;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class StringResponseConverter implements Converter<ResponseBody,String> {
    //将ResponseBody转换为字符串
    @Override
    public String convert(ResponseBody value) throws IOException {
        return readString(value);
    }

    public String readString(ResponseBody body) throws IOException {
        try {
            return body.string();
        } finally{
            // Closed in finally so the body is released even if reading fails.
            body.close();
        }
    }
}
