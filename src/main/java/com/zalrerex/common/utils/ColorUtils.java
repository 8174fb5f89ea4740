package com.zalrerex.common.utils;

/**
 * Colour conversions between Android and the web whiteboard.
 */
public class ColorUtils {

    /** An Android ARGB colour as the web's 0xRRGGBB value (alpha dropped). */
    public static int android2Web(int color) {
        return color & 0xFFFFFF;
    }

    /** A web 0xRRGGBB value as an opaque Android colour. */
    public static int web2Android(int color) {
        return 0xFF000000 | (color & 0xFFFFFF);
    }
}
