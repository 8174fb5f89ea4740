package com.zalrerex.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen facts.
 */
public class ScreenUtils {

    /** A tablet: a large or extra-large screen. */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
