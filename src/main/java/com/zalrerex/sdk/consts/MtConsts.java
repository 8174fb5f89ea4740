package com.zalrerex.sdk.consts;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Process-wide values of the viewer SDK.
 */
public class MtConsts {
    public static final int DEFAULT = 0;
    public static final int RTC = 1;
    /** The live channel in use: DEFAULT or RTC. */
    public static int CHANNEL = DEFAULT;
    public static WeakReference<Context> contextSoftReference;
    /** The media host the current video is pulled from. */
    public static String host = "";
    public static String appVersion = "3.3.3";
    public static String packageName = "";
}
