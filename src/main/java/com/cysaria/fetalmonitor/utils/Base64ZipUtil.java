/*
 * Decodes a Base64 string into zip bytes, reads only the first entry of that archive in memory and
 * returns its content as text. Any later entries are ignored.
 */
package com.cysaria.fetalmonitor.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;

public class Base64ZipUtil {
    /**
     * Base64解码压缩包，并返回第一个条目的内容字符串
     */
    public static String decompressBase64(String zipped) throws IOException {
        byte[] base64Zipped = Base64.decode(zipped, Base64.DEFAULT);
        // The bytes are decoded once they are all read, so no character is split between reads.
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        // GBK is the charset for entry names inside the archive, not for the returned content.
        try (ZipArchiveInputStream raw = new ZipArchiveInputStream(new ByteArrayInputStream(base64Zipped), "GBK")) {
            ZipArchiveEntry zipEntry = raw.getNextZipEntry();
            // An archive with no entries yields an empty string rather than null.
            if (null != zipEntry) {
                byte[] buffer = new byte[1048576];
                for(int n; (n = raw.read(buffer)) != -1;) {
                    content.write(buffer, 0, n);
                }
            }
        }
        // toString() decodes the collected bytes with the platform default charset.
        return content.toString();
    }
}
