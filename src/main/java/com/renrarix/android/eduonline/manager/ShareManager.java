/*
 * Static getters and setters that store a few app settings in the SharedPreferences returned by
 * SharedPreferencesUtil, each under one of the key constants below. Most pairs delegate to the
 * util's typed helpers. The account and guide pairs edit the preferences directly and write with
 * commit, which finishes the write before returning. Each getter returns a fixed or caller-given
 * fallback when its key is absent.
 */
package com.renrarix.android.eduonline.manager;

import android.content.Context;
import android.content.SharedPreferences;

import library.androidbase.util.android.SharedPreferencesUtil;

public class ShareManager {

    private final static String ACCOUNT = "account";
    private final static String CANCEL_VERSION_UPDATE_TIMESTAMP = "cancel_version_update_timestamp";
    private final static String VERSION_UPDATE_INFO = "version_update_info";
    private final static String CAMERA_PHOTO_COUNT = "camera_photo_count";
    private final static String VOLUME = "volume";
    private final static String GUIDE = "guide";

    public static String getAccount(Context context) {
        SharedPreferences preferences = SharedPreferencesUtil.getSharedPreferences(context);
        // Returns an empty string when no account is stored, so an unset account and an empty one
        // look the same.
        return preferences.getString(ACCOUNT, "");
    }

    public static void setAccount(Context context, String account) {
        SharedPreferences preferences = SharedPreferencesUtil.getSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ACCOUNT, account);
        // commit writes synchronously; its boolean result is ignored.
        editor.commit();
    }

    public static void setCancelVersionUpdateTimestamp(Context context, long timestamp) {
        SharedPreferencesUtil.setLong(context, CANCEL_VERSION_UPDATE_TIMESTAMP, timestamp);
    }

    public static long getCancelVersionUpdateTimestamp(Context context) {
        // 0 means no cancel time has been stored.
        return SharedPreferencesUtil.getLong(context, CANCEL_VERSION_UPDATE_TIMESTAMP, 0L);
    }

    public static String getVersionUpdateInfo(Context context) {
        return SharedPreferencesUtil.getString(context, VERSION_UPDATE_INFO, "");
    }

    public static void setVersionUpdateInfo(Context context, String info) {
        SharedPreferencesUtil.setString(context, VERSION_UPDATE_INFO, info);
    }

    public static int getCameraPhotoCount(Context context) {
        // Falls back to 1, not 0, when no count has been stored.
        return SharedPreferencesUtil.getInt(context, CAMERA_PHOTO_COUNT, 1);
    }

    public static void setCameraPhotoCount(Context context, int count) {
        SharedPreferencesUtil.setInt(context, CAMERA_PHOTO_COUNT, count);
    }

    public static void setWbVolume(Context context, int volume) {
        SharedPreferencesUtil.setInt(context, VOLUME, volume);
    }

    /**
     * The caller supplies the fallback because this key has no fixed default.
     */
    public static int getWbVolume(Context context, int defaultVolume) {
        return SharedPreferencesUtil.getInt(context, VOLUME, defaultVolume);
    }

    /** Whether the teacher's guide has been shown once. */
    public static boolean getGuide(Context context) {
        // Reads false until setGuide(context, true) has been stored.
        return SharedPreferencesUtil.getSharedPreferences(context).getBoolean(GUIDE, false);
    }

    public static void setGuide(Context context, boolean guide) {
        // Chained edit and synchronous commit; the commit result is discarded.
        SharedPreferencesUtil.getSharedPreferences(context).edit().putBoolean(GUIDE, guide).commit();
    }
}
