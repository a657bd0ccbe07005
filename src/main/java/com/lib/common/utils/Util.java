package com.lib.common.utils;

/**
 * Tolerant number parsing: null or anything that is not a number gives 0.
 */
public class Util {

    public static String getUUID() {
        return com.lib.common.util.Util.getUUID();
    }

    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float parseFloat(String s) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return 0f;
        }
    }
}
