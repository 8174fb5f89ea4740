package com.zalrerex.media.player.utils;

import java.security.MessageDigest;

/**
 * MD5 signature of the player's requests, lower-case hex.
 */
public class MD5Utils {

    public static String getMD5String(String text) {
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
