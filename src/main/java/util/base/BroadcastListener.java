package util.base;

import android.os.Message;

/**
 * Listener of a BroadcastManager. msg.what is the action number; msg.obj, msg.arg1 and msg.arg2
 * carry the extras "extra_object", "extra_arg1" and "extra_arg2".
 */
public interface BroadcastListener {

	/** Called on the thread that delivers the broadcast. */
	void notifyBroadcastInThread(Message msg);

	/** Called afterwards on the main thread. */
	void notifyBroadcastInUiThread(Message msg);
}
