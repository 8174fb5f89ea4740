package com.zalrerex.utils;

import java.security.MessageDigest;

/**
 * MD5 of a text as lower-case hex.
 */
public class MD5Utils {

    public static String getMd5String(String text) {
        if (text == null) return "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
