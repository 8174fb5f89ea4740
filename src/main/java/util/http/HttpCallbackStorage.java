package util.http;

import java.util.HashMap;
import java.util.Map;

/**
 * The live HTTP callbacks (screens) by tag, so a request started on one screen can also tell
 * another screen that is still open.
 */
public class HttpCallbackStorage {

	private static final Map<String, HttpCallback> callbacks = new HashMap<String, HttpCallback>();

	public static synchronized void putHttpCallback(String tag, HttpCallback callback) {
		callbacks.put(tag, callback);
	}

	public static synchronized void removeHttpCallback(String tag) {
		callbacks.remove(tag);
	}

	/** The callback registered under tag, or null when none is. */
	public static synchronized HttpCallback getHttpCallback(String tag) {
		return callbacks.get(tag);
	}
}
