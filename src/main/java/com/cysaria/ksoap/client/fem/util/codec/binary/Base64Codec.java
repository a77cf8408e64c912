package com.cysaria.ksoap.client.fem.util.codec.binary;

import android.util.Base64;

public class Base64Codec {
    /** Standard Base64, on one line. */
    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
