/*
 * Exposes key, IV and XOR values from native code; constants_lib loads when the class initialises.
 */
package com.cysaria.fetalmonitor.utils;

public class ConstantsProvider
{
    public static native String getSecureKey();

    public static native String getSecureIV();

    public static native int getXORKey();

    static
    {
        System.loadLibrary("constants_lib");
    }
}
