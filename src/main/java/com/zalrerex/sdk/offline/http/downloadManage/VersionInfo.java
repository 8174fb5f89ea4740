/*
 * Constant names: the APK file name, a downloads content URI, and key strings for update info.
 */
package com.zalrerex.sdk.offline.http.downloadManage;

public class VersionInfo {
    public static final String AppName = "CloudLive.apk";
    public static final String CachePath = "content://downloads";

    public static final String UpdateInfo = "updateInfo";
    public static final String VersionCode = "verCode";
    public static final String VersionName = "verName";
    public static final String Url = "url";
}
