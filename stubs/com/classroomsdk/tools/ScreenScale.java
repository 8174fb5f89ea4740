/* Stand-in for the talk-cloud classroom SDK (not served): it scales that SDK's room screens to the
 * display, which here only means keeping the display size. */
package com.classroomsdk.tools;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenScale {
    private static int screenWidth;
    private static int screenHeight;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
