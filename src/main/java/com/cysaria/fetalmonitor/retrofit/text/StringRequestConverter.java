/*
 * Turns a String into a request body by writing it as UTF-8 into an Okio buffer and wrapping the
 * bytes with a JSON media type.
 */
package com.cysaria.fetalmonitor.retrofit.text;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public class StringRequestConverter implements Converter<String, RequestBody> {

    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private static final Charset UTF8 = Charset.forName("UTF-8");

    StringRequestConverter() {
    }

    @Override
    public RequestBody convert(String value) throws IOException {
        return toRequestBody(value);
    }

    public RequestBody toRequestBody(String content) throws IOException{
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(),UTF8);
        //将字符串写入到缓冲区
        writer.write(content);
        // Closing flushes the writer's own buffer into the Okio buffer; without it readByteString
        // could miss the end of the text.
        writer.close();
        // readByteString drains the buffer, so the body holds exactly the written bytes; an empty
        // string gives an empty body.
        return RequestBody.create(JSON_MEDIA_TYPE,buffer.readByteString());
    }
}
