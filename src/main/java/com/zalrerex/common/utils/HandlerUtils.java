package com.zalrerex.common.utils;

import com.zalrerex.utils.HandlerUtil;

/**
 * Runs work on the main thread (the push SDK's name for the viewer SDK's HandlerUtil).
 */
public class HandlerUtils {

    /** Runs at once when already on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable runnable) {
        HandlerUtil.runOnUiThread(runnable);
    }
}
