/*
 * Wrapper over BaseToastUtil that always uses the widget_item_toast layout with its tv_toast text
 * view. Resource-id overloads resolve the string first, and the two-argument forms use the short
 * duration.
 */
package com.common.app;

import android.content.Context;

import com.common.R;

public class ToastUtil {

    /**
     * 吐司弹窗
     */
    public static void showToast(Context context, String message) {
        BaseToastUtil.showToast(context, R.layout.widget_item_toast, R.id.tv_toast, message);
    }

    public static void showToast(Context context, int message) {
        showToast(context, context.getString(message));
    }

    public static void showToast(Context context, String message, int length) {
        BaseToastUtil.showToast(context, R.layout.widget_item_toast, R.id.tv_toast, message, length);
    }

    public static void showToast(Context context, int message, int length) {
        showToast(context, context.getString(message), length);
    }

}
