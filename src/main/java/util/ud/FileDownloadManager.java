package util.ud;

import android.content.Context;

/**
 * Queues downloads on one FileDownloadTask, run by one background thread started on the first
 * request.
 */
public class FileDownloadManager {

	private static FileDownloadTask fileDownloadTask;

	public static synchronized void requestDownloadFile(Context context, FileEntity fileEntity) {
		if (fileDownloadTask == null) {
			fileDownloadTask = new FileDownloadTask(context.getApplicationContext());
			Thread thread = new Thread(fileDownloadTask, "FileDownloadTask");
			thread.setDaemon(true);
			thread.start();
		}
		fileDownloadTask.addEntity(fileEntity);
	}

}
