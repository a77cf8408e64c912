/*
 * XORs each byte of the given array in place with a key from ConstantsProvider; null input returns
 * null.
 */
package com.cysaria.fetalmonitor.utils;

public class ByteXorUtil {

    /**
     * 对字节进行异或处理，异或key从ConstantsProvider中获取
     */
    public static byte[] xorBytes(byte[] orgByte) throws Exception {
        if (null == orgByte) {
            return null;
        }
        // 异或字节数组
        int byteLen = orgByte.length;
        int xorKey = ConstantsProvider.getXORKey();
        for (int i = 0; i < byteLen; i++) {
            // The cast keeps the low 8 bits, so XOR with the same key twice restores the input.
            orgByte[i] = (byte) (orgByte[i] ^ xorKey);
        }
        return orgByte;
    }
}
