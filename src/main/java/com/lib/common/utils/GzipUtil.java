/*
 * Gzip-compresses the UTF-8 bytes of a string into a string, and reverses it. compress turns each
 * compressed byte into one ISO-8859-1 char, so unCompress gets the exact bytes back with the same
 * charset before it inflates them and decodes UTF-8.
 */
package com.lib.common.utils;

import android.util.Log;

import com.lib.common.util.log.KLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {

    /**
     * 压缩
     */
    public static String compress(String str) throws IOException {
        if (str == null || str.length() == 0) {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(str.getBytes("utf-8"));
        gzip.close();
        // ISO-8859-1 maps every byte value 0–255 to one char, so the returned string carries the
        // raw gzip bytes unchanged.
        return out.toString("ISO-8859-1");
    }

    /**
     * 解压缩
     */
    public static String unCompress(String str) {
        if (str == null || str.length() == 0) {
            return str;
        }

        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ByteArrayInputStream in = new ByteArrayInputStream(str.getBytes("ISO-8859-1"));
            GZIPInputStream gunzip = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int n;
            while ((n = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("utf-8");
        } catch (Exception e) {
            KLog.e(Log.getStackTraceString(e));
            // Input that is not gzip data, such as plain text, is logged and returned unchanged.
            return str;
        }
    }

}
