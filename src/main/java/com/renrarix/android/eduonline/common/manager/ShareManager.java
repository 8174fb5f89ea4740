/*
 * Reads and writes three values in the app's SharedPreferences: the cached account string, a
 * camera photo count and a version string. Missing values fall back to an empty string for account
 * and version and to 1 for the count.
 */
package com.renrarix.android.eduonline.common.manager;

import android.content.Context;
import android.content.SharedPreferences;

import library.androidbase.util.android.SharedPreferencesUtil;

public class ShareManager
{
    private static final String ACCOUNT = "account";
    private static final String CAMERA_PHOTO_COUNT = "camera_photo_count";
    private static final String VERSION = "version";

    /**
     * 获取账户信息本地缓存
     */
    public static String getAccount(Context context)
    {
        SharedPreferences sharedPreferences = SharedPreferencesUtil.getSharedPreferences(context);
        // Returns an empty string when no account has been stored.
        String account = sharedPreferences.getString(ACCOUNT, "");
        return account;
    }

    public static void setAccount(Context context, String account)
    {
        SharedPreferences sharedPreferences = SharedPreferencesUtil.getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(ACCOUNT, account);
        // commit writes synchronously and blocks the calling thread until the write finishes.
        editor.commit();
    }

    public static int getCameraPhotoCount(Context context)
    {
        // Defaults to 1 when nothing has been stored.
        int count = SharedPreferencesUtil.getInt(context, CAMERA_PHOTO_COUNT, 1);
        return count;
    }

    public static void setCameraPhotoCount(Context context, int count)
    {
        SharedPreferencesUtil.setInt(context, CAMERA_PHOTO_COUNT, count);
    }

    public static String getVersion(Context context)
    {
        // Returns an empty string when no version has been stored.
        return SharedPreferencesUtil.getString(context, VERSION, "");
    }

    public static void setVersion(Context context, String versionModel)
    {
         SharedPreferencesUtil.setString(context, VERSION, versionModel);
    }
}
