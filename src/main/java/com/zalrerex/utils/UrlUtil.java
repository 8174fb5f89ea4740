package com.zalrerex.utils;

/**
 * URL helpers.
 */
public class UrlUtil {

    /** The suffix of the URL's path without the dot, lower case ("m3u8", "png"...), or "". */
    public static String parseSuffix(String url) {
        if (url == null) return "";
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        int hash = path.indexOf('#');
        if (hash >= 0) path = path.substring(0, hash);
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot <= slash || dot == path.length() - 1) return "";
        return path.substring(dot + 1).toLowerCase();
    }
}
