package com.zalrerex.utils;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Text checks of the viewer SDK.
 */
public class StringUtil {

    /** A JSON object or array. */
    public static boolean isJson(String text) {
        if (TextUtils.isEmpty(text)) return false;
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            try {
                new JSONArray(text);
                return true;
            } catch (JSONException e1) {
                return false;
            }
        }
    }

    /** Optional sign followed by digits only. */
    public static boolean isInteger(String text) {
        return text != null && text.matches("[-+]?\\d+");
    }

    /** The host of a URL, or "" when it has none. */
    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) return "";
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }
}
