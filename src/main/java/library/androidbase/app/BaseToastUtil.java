/*
 * Shows a toast with a caller-supplied layout, writing the text into the view found by the given
 * id. One static Toast is created on first use from the application context and centered; later
 * calls swap in a new view, text and duration on that same object. The int overloads resolve a
 * string resource, and the short forms use Toast.LENGTH_SHORT.
 */
package library.androidbase.app;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class BaseToastUtil {
	private static Toast toast = null;

	public static void showToast(Context context, int view, int toastTextId, int displayStringId) {
		showToast(context, view, toastTextId, context.getString(displayStringId), Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context, int view, int toastTextId, int displayStringId, int displayLength) {
		showToast(context, view, toastTextId, context.getString(displayStringId), displayLength);
	}

	public static void showToast(Context context, int view, int toastTextId, String displayString) {
		showToast(context, view, toastTextId, displayString, Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context, int view, int toastTextId, String displayString, int displayLength) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated anew on every call and set as the shared toast's view in both branches.
		View layout = inflater.inflate(view, null);
		TextView toastTv = (TextView) layout.findViewById(toastTextId);
		if (null == toast) {
			toast = new Toast(context.getApplicationContext());
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setView(layout);
			toastTv.setText(displayString);
		} else {
			toast.setView(layout);
			toastTv.setText(displayString);
		}
		toast.setDuration(displayLength);
		toast.show();
	}
}
