/*
 * Shows toasts through BaseToastUtil with the widget_item_toast layout and its tv_toast text view.
 * The int overloads look up a string resource first, and the overloads with a during argument pass
 * a duration on.
 */
package util.widget;

import android.content.Context;

import com.renrarix.android.eduonline.R;

import library.androidbase.app.BaseToastUtil;

public class ToastUtil {

	public static void showToast(Context context, String text) {
		BaseToastUtil.showToast(context, R.layout.widget_item_toast,
				R.id.tv_toast, text);
	}

	public static void showToast(Context context, int text) {
		showToast(context, context.getString(text));
	}

	public static void showToast(Context context, String text, int during) {
		BaseToastUtil.showToast(context, R.layout.widget_item_toast,
				R.id.tv_toast, text, during);
	}

	public static void showToast(Context context, int text, int during) {
		showToast(context, context.getString(text), during);
	}
}
