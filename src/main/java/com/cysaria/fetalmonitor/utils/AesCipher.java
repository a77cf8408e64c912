/*
 * Encrypts text to an uppercase hex string and decrypts such strings back with AES in CBC mode
 * with PKCS5 padding. The key and IV strings come from ConstantsProvider's native methods.
 * buildKey and buildIv force each to 16 characters the same way, so encrypt and decrypt derive
 * identical material and round-trip. encrypt runs UTF-8 bytes, then the cipher, then toHex;
 * decrypt runs hexToBytes, then the cipher, then UTF-8 decoding.
 */
package com.cysaria.fetalmonitor.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static String encrypt(String str) throws Exception {
        return toHex(encryptBytes(str.getBytes("UTF-8"), ConstantsProvider.getSecureKey()));
    }
    /**
     * Each byte is masked with 255 so negative bytes print as two digits. For example, byte -1
     * becomes 255, which gives "ff", and byte 10 gives "a", padded to "0a". The output is twice
     * the byte count long.
     */
    private static String toHex(byte[] digest) throws Exception {
        StringBuilder strBind = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            String buffer = Integer.toHexString(b & 255);
            if (buffer.length() == 1) {
                strBind.append("0");
            }
            strBind.append(buffer);
        }
        return strBind.toString().toUpperCase();
    }

    /**
     * Pads with '0' up to 16 characters or cuts down to 16. A 10-character value gains six zeros;
     * a 20-character one keeps its first 16.
     */
    private static IvParameterSpec buildIv() throws Exception {
        StringBuilder builder = new StringBuilder(16);
        builder.append(ConstantsProvider.getSecureIV());
        while (builder.length() < 16) {
            builder.append("0");
        }
        if (builder.length() > 16) {
            builder.setLength(16);
        }
        return new IvParameterSpec(builder.toString().getBytes("UTF-8"));
    }

    /**
     * A new Cipher is made per call, so no cipher state is shared between calls.
     */
    private static byte[] encryptBytes(byte[] originalBytes, String key) {
        try {
            SecretKeySpec secretKeySpec = buildKey(key);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, buildIv());
            return cipher.doFinal(originalBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 对字符串进行AES解密
     *
     * @param sContent 需要解密的数据
     * @return 返回解密后的数据
     */
    public static String decrypt(String sContent) throws Exception {
        byte[] bytes = decryptBytes(hexToBytes(sContent), ConstantsProvider.getSecureKey());
        return new String(bytes, "UTF-8");
    }

    /**
     * Unlike encryptBytes, cipher failures such as a padding mismatch propagate to decrypt's
     * caller.
     */
    private static byte[] decryptBytes(byte[] sourceBytes, String key) throws Exception {
        SecretKeySpec secretKeySpec = buildKey(key);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, buildIv());
        return cipher.doFinal(sourceBytes);
    }

    /**
     * Shapes the seed with the same pad-or-cut rule as buildIv, so the key is always 16 characters
     * before UTF-8 encoding.
     */
    private static SecretKeySpec buildKey(String seed) throws Exception {

        if (seed == null) seed = "";
        StringBuilder builder = new StringBuilder(16);
        builder.append(seed);
        while (builder.length() < 16) {
            builder.append("0");
        }
        if (builder.length() > 16) {
            builder.setLength(16);
        }
        return new SecretKeySpec(builder.toString().getBytes("UTF-8"), "AES");
    }

    /**
     * Reads two hex digits per byte, case-insensitively. Input under 2 characters yields an empty
     * array. An odd trailing digit is dropped, so "0aF" gives the single byte 0x0a. Non-hex
     * characters throw NumberFormatException.
     */
    private static byte[] hexToBytes(String input) throws Exception {
        byte[] bytes;
        if (input == null || input.length() < 2) {
            bytes = new byte[0];
        } else {
            input = input.toLowerCase();
            int inputLength = input.length() / 2;
            bytes = new byte[inputLength];
            for (int i = 0; i < inputLength; i++) {
                bytes[i] = (byte) (Integer.parseInt(input.substring(i * 2, i * 2 + 2), 16) & 0xFF);
            }
        }
        return bytes;
    }

}
