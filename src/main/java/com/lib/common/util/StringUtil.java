/*
 * Null-tolerant string helpers: emptyIfNull turns null into "", and bytesToString, which decodes
 * bytes as UTF-8, returns null for null.
 */
package com.lib.common.util;

import java.nio.charset.StandardCharsets;

public class StringUtil {

    public static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    public static String bytesToString(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}
