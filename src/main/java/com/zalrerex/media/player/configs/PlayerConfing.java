/*
 * Process-wide mutable settings; ValidateCore reads appId and accessKey to sign requests, so they
 * must be set first.
 */
package com.zalrerex.media.player.configs;

public class PlayerConfing {
    /**
     * 应用appid
     */
    public static String appId = "";
    /**
     * 应用AccessKey
     */
    public static String accessKey = "";

    public static int type;
    public static String uniqid = "";
    public static boolean isLive;
    /**
     * 视频id
     */
    public static String vdoid = "0";
}
