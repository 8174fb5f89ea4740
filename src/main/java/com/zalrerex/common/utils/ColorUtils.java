package com.zalrerex.common.utils;

/**
 * Colour conversions between Android and the web whiteboard.
 */
public class ColorUtils {

    /** An Android ARGB colour as the web's 0xRRGGBB value (alpha dropped). */
    public static int android2Web(int color) {
        return color & 0xFFFFFF;
    }
}
