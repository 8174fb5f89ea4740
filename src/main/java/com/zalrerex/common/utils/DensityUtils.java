package com.zalrerex.common.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp / sp to pixel conversions.
 */
public class DensityUtils {

    public static float sp2px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
