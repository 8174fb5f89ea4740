package com.zalrerex.utils;

import android.content.Context;

/**
 * Strings kept in a named SharedPreferences file.
 */
public class SharedPreferencesUtil {

    public static String getString(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "");
    }
}
