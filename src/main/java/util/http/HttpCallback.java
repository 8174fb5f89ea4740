package util.http;

/**
 * Told when an HttpTask has finished, successfully or not; called on the task's thread.
 */
public interface HttpCallback {

	void onHttpComplete(HttpTask httpTask);
}
