package com.cysaria.fetalmonitor.utils;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Base64ZipUtilTest {

    /** A record with Chinese text, long enough to be read in several chunks, comes back whole. */
    @Test
    public void multibyteTextReadInChunksIsDecodedWhole() throws Exception {
        StringBuilder text = new StringBuilder();
        // varied common characters, which the deflated stream holds byte by byte
        for (int i = 0; i < 100000; i++) {
            text.append((char) (0x4E00 + i * 7919 % 20000));
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipped)) {
            zip.putNextEntry(new ZipEntry("record.xml"));
            zip.write(text.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(text.toString(), Base64ZipUtil.decompressBase64(Base64.encodeToString(zipped.toByteArray(), Base64.DEFAULT)));
    }
}
