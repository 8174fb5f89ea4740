/*
 * Shows toasts with a custom layout, keeping one shared Toast in a static field that each call
 * reuses with a freshly inflated view. The string-resource and default-length overloads all funnel
 * into the five-argument method.
 */
package com.common.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class BaseToastUtil {

    /**
     * 吐司弹窗
     */
    private static Toast toast;

    public static void showToast(Context context, int xmlID, int id, int stringID) {
        BaseToastUtil.showToast(context, xmlID, id, context.getString(stringID), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int xmlID, int id, int stringID, int length) {
        BaseToastUtil.showToast(context, xmlID, id, context.getString(stringID), length);
    }

    public static void showToast(Context context, int xmlID, int id, String string) {
        BaseToastUtil.showToast(context, xmlID, id, string, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int xmlID, int id, String string, int length) {
        // A new view is inflated on every call, so the text view found by id belongs to this
        // call's layout; the id must exist in the xmlID layout, or findViewById returns null.
        View toastView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(xmlID, null);
        TextView textView = toastView.findViewById(id);
        if (toast == null) {
            // The Toast is built on the application context, so the static field does not hold on
            // to an activity.
            toast = new Toast(context.getApplicationContext());
            toast.setView(toastView);
            textView.setText(string);
        } else {
            toast.setView(toastView);
            textView.setText(string);
        }
        // 设置提示信息显示时长
        toast.setDuration(length);
        toast.show();
    }

}
