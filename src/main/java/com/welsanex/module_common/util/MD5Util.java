/*
 * Hashes a string with MD5, writes the digest as 32 lowercase hex characters, then moves the first
 * two characters to the end. encryptionString returns null for null or empty input. If MD5 is
 * unavailable, string2MD5 returns an empty string, which encryptionMD5 then turns into null
 * because it is not 32 characters long. For example, a hex string starting "ab12" and ending "ff"
 * comes out as one starting "12" and ending "ffab".
 */
package com.welsanex.module_common.util;

import java.security.MessageDigest;

/**
 * MD5加密
 * 该工具类主要提供MD5加密功能，并实现加密后前二位移到末尾。
 */
public class MD5Util {

    /**
     * 第一次字符串MD5加密
     *
     * @param str 待加密字符串
     * @return
     */
    private static String string2MD5(String str) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }
        // getBytes uses the platform default charset, so non-ASCII input hashes according to that
        // charset.
        byte[] byteArray = md5.digest(str.getBytes());
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // Bytes below 0x10 give one hex digit and get a leading 0, so the output stays 32
            // characters long.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                md5StrBuff.append("0").append(
                        Integer.toHexString(0xFF & byteArray[i]));
            else
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
        }
        return md5StrBuff.toString();
    }

    /**
     * 将MD5结果的前两位移到末尾
     *
     * @param str 32位MD5字符串
     * @return
     */
    private static String encryptionMD5(String str) {
        // Strings of any other length, including the empty result from a failed digest, give null.
        if (str != null && str.length() == 32) {
            return str.substring(2, str.length())
                    + str.substring(0, 2);
        } else {
            return null;
        }
    }

    public static String encryptionString(String inStr) {
        return (inStr != null && !"".equals(inStr)) ? encryptionMD5(string2MD5(inStr)) : null;
    }
}
