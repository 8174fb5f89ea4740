package util.base;

import android.os.Message;

/**
 * Receiver of the messages a NormalHandler handles.
 */
public interface HandlerCallback {

	void handleMessage(Message msg);
}
