/*
 * toBytes encodes text as UTF-8; a null string throws a NullPointerException.
 */
package com.cysaria.ksoap.client.fem.util.codec.text;

import java.nio.charset.Charset;

public class TextCodec {
    public static byte[] toBytes(String text) {
        return text.getBytes(Charset.forName("UTF-8"));
    }
}
