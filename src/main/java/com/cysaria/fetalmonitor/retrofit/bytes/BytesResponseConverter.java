/*
 * Reads a whole response body into a byte array and closes the body afterwards.
 */
package com.cysaria.fetalmonitor.retrofit.bytes;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class BytesResponseConverter implements Converter<ResponseBody,byte[]> {
    @Override
    public byte[] convert(ResponseBody value) throws IOException {
        return readBytes(value);
    }

    public byte[] readBytes(ResponseBody body) throws IOException{
        try {
            return body.bytes();
        } finally{
            // Closed in finally so the body is released even when reading throws.
            body.close();
        }
    }
}
