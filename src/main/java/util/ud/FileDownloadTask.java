/*
 * Downloads queued files over HTTP on a worker loop, resuming from a saved byte offset into a
 * ".temp" file and renaming it to the target path once the expected number of bytes has arrived.
 * addEntity puts entities into an ordered set keyed by tag and wakes the worker with notifyAll.
 * taskExecute takes the next entity through get, which waits on this object while the set is
 * empty. Each attempt that reaches the network ends with the entity removed from the set and its
 * status reported through the entity's own notification. Every set access goes through
 * synchronized methods, so they share the monitor used by wait and notifyAll.
 */
package util.ud;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import util.base.BaseTask;
import util.base.IOUtil;
import library.androidbase.util.android.LogUtil;
import library.androidbase.util.android.MobilePhoneUtil;
import util.base.OrderSet;
import library.androidbase.util.java.StringUtil;
import util.http.HttpClientException;
import util.http.HttpRequest;
import util.http.HttpRequest.HttpMethod;
import util.http.HttpServerException;
import util.ud.FileEntity.FileStatus;

public class FileDownloadTask extends BaseTask {
	/**
	 * Suffix of the partial file; a resume only proceeds when this file's length on disk equals
	 * the entity's range.
	 */
	private static final String TEMP = ".temp";

	/**
	 * Pending entities keyed by tag, guarded by this object's monitor.
	 */
	private OrderSet<String, FileEntity> orderSet = new OrderSet<String, FileEntity>();

	private Context context;

	public FileDownloadTask(Context context) {
		super();
		this.context = context;
	}

	protected void taskExecute() {
		while (!interrupt) {
			// get returns null after waking from an empty set, so this branch simply loops back to
			// fetch again.
			final FileEntity entity = get();

			if (entity == null) {
				remove(entity);
				continue;
			}

			// A cancel noticed before the download starts removes the entity without any status
			// callback.
			if (entity.isCancel()) {
				remove(entity);
				continue;
			}
			// 下载之前需要判断是否有网络
			if (!MobilePhoneUtil.isNetworkAvailable(context)) {
				entity.setFileLoadStatus(FileStatus.FAIL);
				remove(entity);
				downloadCallback(entity);
				continue;
			}

			if (entity.getRange() <= 0) {
				// 全新下载,将文件存在和临时文件存在的删除
				IOUtil.deleteFile(entity.getFullPath());
				IOUtil.deleteFile(entity.getFullPath() + TEMP);
			}

			// 如果本地温江实际字节和数据库记录不匹配,强制全新下载
			if (entity.getRange() != IOUtil.getFileLength(entity.getFullPath() + TEMP)) {
				IOUtil.deleteFile(entity.getFullPath());
				IOUtil.deleteFile(entity.getFullPath() + TEMP);
				entity.setRange(0);
			}

			HttpURLConnection conn = null;
			InputStream is = null;
			RandomAccessFile file = null;
			OutputStream os = null;
			try {
				HttpRequest httpRequest = entity.getHttpRequest();

				LogUtil.e("download_url", httpRequest.getFullUrl() + "timestamp:" + System.currentTimeMillis() + "");

				URL url = new URL(httpRequest.getRequestUrl());
				conn = (HttpURLConnection) url.openConnection();
				String httpMethod = HttpMethod.getMethod(httpRequest.getHttpMethod());
				conn.setRequestMethod(httpMethod);
				conn.setUseCaches(httpRequest.isUseCaches());

				// 设置Header信息
				conn.setRequestProperty("Connection", httpRequest.getConnection());
				conn.setRequestProperty("Accept", httpRequest.getAccept());
				if (!StringUtil.isEmpty(httpRequest.getAcceptCharset()))
					conn.setRequestProperty("Accept-Charset", httpRequest.getAcceptCharset());
				if (!StringUtil.isEmpty(httpRequest.getAcceptEncoding()))
					conn.setRequestProperty("Accept-Encoding", httpRequest.getAcceptEncoding());
				if (!StringUtil.isEmpty(httpRequest.getAcceptLanguage()))
					conn.setRequestProperty("Accept-Language", httpRequest.getAcceptLanguage());
				if (!StringUtil.isEmpty(httpRequest.getAuthorization()))
					conn.setRequestProperty("Authorization", httpRequest.getAuthorization());
				if (!StringUtil.isEmpty(httpRequest.getUserAgent()))
					conn.setRequestProperty("UserAgent", httpRequest.getUserAgent());
				if (!StringUtil.isEmpty(httpRequest.getContentEncoding()))
					conn.setRequestProperty("Content-Encoding", httpRequest.getContentEncoding());
				if (!StringUtil.isEmpty(httpRequest.getContentLanguage()))
					conn.setRequestProperty("Content-Language", httpRequest.getContentLanguage());
				conn.setRequestProperty("Content-Length", httpRequest.getContentLength());
				if (!StringUtil.isEmpty(httpRequest.getContentType()))
					conn.setRequestProperty("Content-Type", httpRequest.getContentType());

				conn.setConnectTimeout(httpRequest.getConnectTimeout());
				conn.setReadTimeout(httpRequest.getReadTimeout());

				if (entity.getRange() > 0) {
					// Asks for the bytes from the saved offset onward, e.g. range 5000 sends
					// "bytes=5000-".
					conn.setRequestProperty("RANGE", "bytes=" + entity.getRange() + "-");
				}

				conn.setInstanceFollowRedirects(httpRequest.isRedirect());
				conn.setDoOutput(httpRequest.getHttpMethod() == HttpMethod.POST);
				conn.setDoInput(true);

				conn.connect();

				// The request body is written after connect and before the response code is read.
				if (HttpMethod.POST == httpRequest.getHttpMethod()) {
					os = conn.getOutputStream();
					httpRequest.write(os);
					os.flush();
					os.close();
				}

				// A code that is not 200 and falls outside 4xx, 5xx and -1 throws nothing and goes
				// on to read the body.
				if (HttpURLConnection.HTTP_OK != conn.getResponseCode()) {
					LogUtil.e("download_responseCode", conn.getResponseCode() + "____timestamp:" + System.currentTimeMillis() + "");
					if (conn.getResponseCode() >= 400 && conn.getResponseCode() < 500)
						throw new HttpClientException();
					else if (conn.getResponseCode() >= 500 && conn.getResponseCode() < 600)
						throw new HttpServerException();
					else if (conn.getResponseCode() == -1)
						throw new IOException();
				}

				// 服务器忽略Range返回完整内容时,从头重新写入
				if (entity.getRange() > 0 && HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
					IOUtil.deleteFile(entity.getFullPath() + TEMP);
					entity.setRange(0);
				}

				// An unknown length comes back as -1 and fails below; for a partial reply it is
				// the remaining byte count, which is why the expected total is range plus this
				// value.
				long totalFileCount = conn.getContentLength();

				LogUtil.e("download_totalFileCount", totalFileCount + "____timestamp:" + System.currentTimeMillis() + "");

				// 数据长度为小于等于0,直接不处理
				if (totalFileCount <= 0) {
					entity.setFileLoadStatus(FileStatus.FAIL);
					remove(entity);
					downloadCallback(entity);
					// This continue still runs the finally block, which disconnects.
					continue;
				}

				is = conn.getInputStream();

				// 开始读取数据
				IOUtil.createFile(entity.getFullPath() + TEMP);
				file = new RandomAccessFile(entity.getFullPath() + TEMP, "rw");
				// Seeking to range makes new bytes follow the kept partial data.
				file.seek(entity.getRange());

				int readCount = 0;
				long totalReadCount = entity.getRange();
				byte[] bytes = new byte[1024];
				float p = 0;
				long timestamp = System.currentTimeMillis();
				while (!interrupt && !entity.isCancel() && (readCount = is.read(bytes)) != -1) {
					totalReadCount += readCount;

					LogUtil.e("download_readCount", totalReadCount + "____timestamp:" + System.currentTimeMillis() + "");
					file.write(bytes, 0, readCount);

					// 每次下载,都要更新进度
					p = (totalReadCount * 1.0f) / ((entity.getRange() + totalFileCount) * 1.0f) * 100;
					entity.setProgress((int) p);

					// 每隔2秒回调一次下载方法
					if (System.currentTimeMillis() - timestamp > 2000) {
						timestamp = System.currentTimeMillis();
						downloadCallback(entity);
					}
				}

				is.close();
				file.close();

				if (interrupt || entity.isCancel()) {
					// 用户手动取消了
					entity.setFileLoadStatus(FileStatus.CANCEL);
				} else {
					// A short stream fails but leaves the temp file in place for a later resume.
					if (totalReadCount != entity.getRange() + totalFileCount)
						// 没有下载完整,本次下载失败,继续保留.temp文件
						entity.setFileLoadStatus(FileStatus.FAIL);
					else {
						// 下载成功,改名保存到目标文件
						entity.setFileLoadStatus(FileStatus.SUCCESS);
						IOUtil.rename(entity.getFullPath() + TEMP, entity.getFullPath());
					}
				}

				remove(entity);
				downloadCallback(entity);
				// Skips the failure handling that follows the finally block.
				continue;

			} catch (Exception e) {
				// 下载异常,记录异常
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (os != null) {
					try {
						os.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (file != null) {
					try {
						file.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
				if (conn != null)
					conn.disconnect();
			}

			// 下载异常,更新status,当前状态为下载失败
			entity.setFileLoadStatus(FileStatus.FAIL);
			remove(entity);
			downloadCallback(entity);
		}
	}

	private void downloadCallback(FileEntity entity) {
		entity.notifyFileStatus();
	}

	private synchronized FileEntity offer(FileEntity e) {
		return orderSet.offer(e.getTag(), e);
	}

	private synchronized FileEntity get() {
		FileEntity entity = orderSet.get();
		if (entity == null) {
			try {
				// wait releases the monitor so addEntity can enqueue; the returned entity is still
				// null.
				wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return entity;
	}

	private synchronized void remove(FileEntity entity) {
		orderSet.remove(entity);
	}

	private synchronized boolean isEmpty() {
		return orderSet.size() <= 0;
	}

	public synchronized void addEntity(FileEntity file) {
		// A non-null result is treated as an entity already queued under the same tag: its
		// callbacks are copied onto the new object and no WAITING status is sent.
		FileEntity e = offer(file);
		if (e != null) {
			for (int i = 0; i < e.getFileCallbacks().size(); i++) {
				file.addFileCallback(e.getFileCallbacks().get(i));
			}
		} else {
			file.setFileLoadStatus(FileStatus.WAITING);
			downloadCallback(file);
		}
		// Wakes the worker blocked in get.
		if (!isEmpty())
			notifyAll();
	}

	/**
	 * An entry already removed makes the lookup return null, and then nothing is cancelled.
	 */
	public synchronized void cancelEntity(FileEntity file) {
		// Lookup is by tag, so any object with the same tag cancels the queued one; the worker
		// sees the flag before starting or between chunks.
		FileEntity tent = orderSet.get(file.getTag());
		if (tent != null)
			tent.setCancel(true);
	}
}
