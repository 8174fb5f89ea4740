package util.http;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each request as an HttpTask on a background thread; the task tells the response's
 * callbacks when it is done. destory() stops the tasks still running.
 */
public class HttpManager {

	private static ExecutorService executor;
	private static final List<HttpTask> tasks = new ArrayList<HttpTask>();

	/**
	 * Starts the request; every non-null callback is told, in order, when it has finished.
	 */
	public static HttpTask startRequest(Context context, HttpRequest httpRequest,
			HttpResponse httpResponse, HttpCallback... httpCallbacks) {
		for (HttpCallback httpCallback : httpCallbacks) {
			if (httpCallback != null) {
				httpResponse.getHttpCallbacks().add(httpCallback);
			}
		}
		final HttpTask httpTask = new HttpTask(context.getApplicationContext(), httpRequest, httpResponse);
		synchronized (HttpManager.class) {
			if (executor == null) {
				executor = Executors.newCachedThreadPool();
			}
			tasks.add(httpTask);
			executor.execute(new Runnable() {
				@Override
				public void run() {
					try {
						httpTask.run();
					} finally {
						synchronized (HttpManager.class) {
							tasks.remove(httpTask);
						}
					}
				}
			});
		}
		return httpTask;
	}

	/**
	 * Interrupts the running tasks and lets their threads end; later requests start anew.
	 */
	public static synchronized void destory() {
		for (HttpTask task : tasks) {
			task.interrupt();
		}
		tasks.clear();
		if (executor != null) {
			executor.shutdown();
			executor = null;
		}
	}
}
