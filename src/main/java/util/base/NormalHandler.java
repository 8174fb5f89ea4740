package util.base;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler of the thread that creates it; it holds its callback weakly, so a pending message does
 * not keep a finished Activity alive, and drops messages once the callback is gone.
 */
public class NormalHandler<T extends HandlerCallback> extends Handler {

	private final WeakReference<T> callback;

	public NormalHandler(T callback) {
		this.callback = new WeakReference<T>(callback);
	}

	@Override
	public void handleMessage(Message msg) {
		T t = callback.get();
		if (t != null) {
			t.handleMessage(msg);
		}
	}
}
