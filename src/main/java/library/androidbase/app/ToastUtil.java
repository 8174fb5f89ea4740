/*
 * Shortcuts to BaseToastUtil that always use the library's toast layout and its text view. The int
 * overloads turn a string resource id into text first; the overloads without a length show for
 * Toast.LENGTH_SHORT.
 */
package library.androidbase.app;

import android.content.Context;

import library.androidbase.R;

public class ToastUtil {
    public static void showToast(Context context, String displayString) {
        BaseToastUtil.showToast(context, R.layout.widget_item_toast, R.id.tv_toast, displayString);
    }

    public static void showToast(Context context, int id) {
        showToast(context, context.getString(id));
    }

    public static void showToast(Context context, String displayString, int displayLength) {
        BaseToastUtil.showToast(context, R.layout.widget_item_toast, R.id.tv_toast, displayString, displayLength);
    }

    public static void showToast(Context context, int id, int displayLength) {
        showToast(context, context.getString(id), displayLength);
    }
}
