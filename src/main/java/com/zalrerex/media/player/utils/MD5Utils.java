package com.zalrerex.media.player.utils;

/**
 * MD5 signature of the player's requests, lower-case hex.
 */
public class MD5Utils {

    public static String getMD5String(String text) {
        return com.zalrerex.utils.MD5Utils.getMd5String(text);
    }
}
