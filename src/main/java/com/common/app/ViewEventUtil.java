/*
 * Debounces clicks with one static timestamp shared by both click overloads and every view, so a
 * tap anywhere within 500 ms of the last accepted tap is dropped.
 */
package com.common.app;

import android.view.View;

/**
 * @explain View 事件处理（如快速多次点击的处理）
 */
public class ViewEventUtil {

    private static long clickTimestamp;

    /**
     * 避免快速多次点击(原 View 添加的事件)
     */
    public static void click(View view, View.OnClickListener listener) {
        long currentTimestamp = System.currentTimeMillis();
        // The timestamp starts at 0, so the first click always passes; it is updated only after
        // the listener has run.
        if (currentTimestamp - clickTimestamp > 500) {
            listener.onClick(view);
            clickTimestamp = currentTimestamp;
        }
    }

    /**
     * 避免快速多次点击(自定义泛型处理)
     */
    public static <T> void click(T t, CustomOnClickListener<T> listener) {
        long currentTimestamp = System.currentTimeMillis();
        if (currentTimestamp - clickTimestamp > 500) {
            listener.onClick(t);
            clickTimestamp = currentTimestamp;
        }
    }

}
