/*
 * Wraps android.util.Log for the error, warning and info levels behind a static debug switch that
 * starts on; while it is off, those calls print nothing.
 */
package library.androidbase.util.android;

import android.util.Log;

public final class LogUtil {
    private static boolean debug = true;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        LogUtil.debug = debug;
    }

    public static void e(String key, String content) {
        if (!debug) return;
        Log.e(key, content);
    }

    public static void w(String key, String content) {
        if (!debug) return;
        Log.w(key, content);
    }

    public static void i(String key, String content) {
        if (!debug) return;
        Log.i(key, content);
    }
}
