package com.zalrerex.sdk.offline.http;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.http.DownloadQualityStatistical;
import com.zalrerex.sdk.log.LogConfig;
import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.log.UserConfigLogCache;
import com.zalrerex.sdk.offline.DB.DBManager;
import com.zalrerex.sdk.offline.FileUtils;
import com.zalrerex.sdk.offline.OfflineConstant;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 通过下载界面开始下载任务
 */

public class DownLoadTask implements Runnable{
	
	protected Context context;
	
	protected static final int GO_TO_BREAK = 0;
	protected static final int GO_TO_FINISH = 1;
	protected static final int GO_TO_REGAIN = 2;
	protected static final int GO_TO_FAIL = 3;
	protected static final int MAX_RETRY_COUNT = 20;
	protected int goFlag = GO_TO_BREAK;
	protected int currentTryNUM=0;
	protected DownloadInfoMode info;
	protected List<String> uriList;
	protected ConcurrentHashMap<String, Long> refreshTimeMap = new ConcurrentHashMap<String, Long>();
	protected String TAG = DownLoadTask.class.getName();
	private static final long MIN_M = 1024 * 1024 * 10;
	private volatile long byteNumSum = 0;
	private ConcurrentHashMap<String, Long> writeDataBaseTimeMap = new ConcurrentHashMap<String, Long>();
	private DownLoadCallback mDownLoadCallback;
	
	/**
	 * 下载状态变化回调
	 */
	public interface DownLoadCallback{
		void onStatusChanged(DownloadInfoMode mode);
	}
	
	public DownLoadTask(Context context,DownloadInfoMode mode,DownLoadCallback callback){
		this.info = mode;
		this.context = context;
		this.mDownLoadCallback = callback;
	}
	
	@Override
	public void run() {
		// 状态：1 下载中，2 暂停，4 失败，5 完成
		if (info != null && info.state != 5) {
			// Locks on the shared info object, so two tasks for the same download cannot run at
			// once. The state check is made again inside the lock for that reason.
			synchronized (info) {
				if (info.state == 2
						|| info.state == 4
						|| info.state == 5) {
					// 加入暂停或异常，更新数据库
					writeToDB(info);
					return;
				}
				// 开启历史质量下载统计
				DownloadQualityStatistical.getInstance().startSendStatistical(info);
				info.state = 1;
				mDownLoadCallback.onStatusChanged(info);
				//开始下载
				startDownLoad(info);
			}
		}
		
	}
	
	

	private void startDownLoad(DownloadInfoMode mode) {
		
		// Without mounted external storage the task returns silently and the state stays at 1.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return;
		}
		
		if (mode.finishNum < mode.totalNum) {
			//获取并设置用户
			ZalreRexLogger.i(getUserConfig(getDownloadInfoId(mode)), "开始下载" + mode.id);
			if(uriList == null){
				uriList = new ArrayList<String>();
			}else{
				uriList.clear();
			}
			
			uriList.addAll(mode.simpleFileUrlList);
			uriList.addAll(mode.mp4Urllist);
			
			// Resumes at finishNum: entries before that index count as done. The list is simple
			// files first, then mp4 files, so the order of the two addAll calls must not change.
			for (int i = mode.finishNum; i < uriList.size(); i++) {
				int code = downloadFiles(i, mode);
				
				if (code == GO_TO_BREAK) {
					if (mode.state != 4) {
						mode.state = 2;
					}
					break;
				} else if (code == GO_TO_REGAIN) {
					// GO_TO_REGAIN repeats the same index on the next pass. The loop stops only
					// when currentTryNUM reaches MAX_RETRY_COUNT (20) and the result turns into
					// GO_TO_FAIL.
					i--;
				} else if (code == GO_TO_FINISH) {
					mode.finishNum++;
				} else if (code == GO_TO_FAIL) {
					// A failed file sets state 4 but does not break. Each later index then gets
					// GO_TO_BREAK from the state check in downloadFiles.
					downloadFail(mode);
				}
				// Progress is saved after every file, so a restart resumes from the last
				// finishNum.
				writeToDB(mode);
			}
			
			if (mode.finishNum >= mode.totalNum) {
				downloadFileFinish(mode);
				ZalreRexLogger.i(getUserConfig(getDownloadInfoId(mode)), "下载完成" + mode.id);
			}
			
		} else {
			downloadFileFinish(mode);
		}
	}

	/**
	 * 获取下载文件的实际文件大小
	 */
	protected int getDownloadFileLength(String uri) throws Exception{
		int fileLength = 0;
		HttpURLConnection connection = null;
		
		try{
			connection = (HttpURLConnection) new URL(uri).openConnection();
			connection.setRequestMethod("GET");
			connection.setRequestProperty("User-Agent", MtConfig.userAgent);
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			// Asks for an unencoded body, so the reported length matches the bytes written.
			connection.setRequestProperty("Accept-Encoding", "identity");
			// Length is 0 for non-200 responses, and -1 when the server sends no length. Either
			// value makes downloadFiles skip resuming.
			if (connection.getResponseCode() == 200) {
				fileLength = connection.getContentLength();
			}
			return fileLength;
		}catch(Exception e){
			e.printStackTrace();
			throw new Exception(e.getMessage());
		}finally{
			if (connection != null) {
				connection.disconnect();
			}
		}
		
	}
	
	protected int downloadFiles(int index,DownloadInfoMode mode) {

		if (mode.state == 2
				|| mode.state == 4
				|| mode.finishNum >= mode.totalNum) {
			return GO_TO_BREAK;
		}
		goFlag = GO_TO_BREAK;
		String uri = uriList.get(index);
		HttpURLConnection connection = null;
		RandomAccessFile filePoint = null;
		InputStream input = null;

		try {
			File saveFile;
			int fileTotalSize = getDownloadFileLength(uri); 
			long startPos = 0;
			
			saveFile = FileUtils.getSaveFile(uri,mode.id);
			if (saveFile != null && saveFile.exists()) {
				startPos = saveFile.length();
			}
			
			connection = (HttpURLConnection) new URL(uri).openConnection();

			if (fileTotalSize > 0) {
				
				// A local file at least as long as the server length counts as complete, and no
				// request is sent.
				if (startPos >= fileTotalSize) {
					goFlag = GO_TO_FINISH;
					return goFlag;
				} else if (startPos > 0 && startPos < fileTotalSize) {
					// Resumes from the current file length with an open-ended byte range.
					connection.setRequestProperty("range", "bytes=" + startPos+ "-");
				} 
				
			} else if (startPos > 0) {
				// The server length is unknown, so a partial file cannot be resumed. Its bytes are
				// taken off finishSize and the download restarts from zero.
				mode.finishSize = mode.finishSize - startPos;
				//删除文件
				saveFile.delete();
				//重置开始位置
				startPos = 0;
			} 
			
			connection.setRequestProperty("User-Agent", MtConfig.userAgent);
			connection.setConnectTimeout(OfflineConstant.connectTimeOut);
			connection.setReadTimeout(OfflineConstant.connectTimeOut);
			connection.setRequestMethod("GET");
			connection.connect();
			
			if (mode.state == 2
					|| mode.state == 4) {
				//更新数据库
				writeToDB(mode);
				return GO_TO_BREAK;
			}

			switch (connection.getResponseCode()) {
			case 200:
			case 206:
				
				// Any good response resets the retry count, so the 20 retries cover consecutive
				// failures only.
				currentTryNUM = 0;
				input = connection.getInputStream();

				StringBuilder sb = new StringBuilder();
				for(String key:connection.getHeaderFields().keySet()){
					String header = connection.getHeaderField(key);
					sb.append(key);
					sb.append(":");
					sb.append(header);
					sb.append(",");
				}
				
				byte[] buffer = new byte[1024];
				int length = -1;
				if (connection.getResponseCode() == 200 && startPos > 0) {
					mode.finishSize = mode.finishSize - startPos;
					saveFile.delete();
					startPos = 0;
				}
				filePoint = new RandomAccessFile(saveFile, "rw");
				
				// The header dump is written to saveFile. The following seek to startPos then
				// overwrites it with body data, so the header text is only kept where the body is
				// shorter.
				FileUtils.saveStringToFile(saveFile, sb.toString());
				filePoint.seek(startPos);

				while ((length = input.read(buffer)) != -1) {
					// Pause (2) or failure (4) set by another thread is checked per 1 KB chunk, so
					// a pause takes effect within one read.
					if (mode.state == 2
							|| mode.state == 4) {
						//更新数据库
						writeToDB(mode);
						return GO_TO_BREAK;
					}

					filePoint.write(buffer, 0, length);
					downloadProgress(mode,length);
				}
				
				// Finish is reported only if the state is still downloading. Otherwise goFlag
				// stays GO_TO_BREAK.
				if (mode.state == 1) {
					goFlag = GO_TO_FINISH;
				}
				break;
			case 416:
				// 416 means the range is past the end, which here means the file is complete. The
				// caller counts it in finishNum through GO_TO_FINISH.
				goFlag = GO_TO_FINISH;
				break;
			default:
				if (currentTryNUM >= MAX_RETRY_COUNT) {
					goFlag = GO_TO_FAIL;
				} else {
					currentTryNUM++;
					goFlag = GO_TO_REGAIN;
				}
				break;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			if (currentTryNUM >= MAX_RETRY_COUNT) {
				goFlag = GO_TO_FAIL;
			} else {
				currentTryNUM++;
				goFlag = GO_TO_REGAIN;
			}
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
			if (filePoint != null) {
				try {
					filePoint.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (input != null) {
				try {
					input.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return goFlag;
	}
	
	/**
	 *	更新数据库与进度条<br>
	 */
	protected void downloadProgress(DownloadInfoMode mode,int length) {
		mode.finishSize += length;
		byteNumSum = byteNumSum + length;
		
		long currentTime = System.currentTimeMillis(); // 记住当前时间
		long lastTime = refreshTimeMap.containsKey(mode.id) ? refreshTimeMap
				.get(mode.id) : 0; // 记住上次更新进度条的时间
		long lastDataBaseTime = writeDataBaseTimeMap.containsKey(mode.id) ? writeDataBaseTimeMap
				.get(mode.id) : 0; // 记住上次更新数据库的时间
		
		// The UI callback is limited to about once per second for each download id.
		if (currentTime - lastTime > 1000) {
			mode.state = 1;
			mDownLoadCallback.onStatusChanged(mode);
			refreshTimeMap.put(mode.id, currentTime);
		}

		// The database is written after 10 MB (MIN_M) or 5 seconds, whichever comes first.
		// byteNumSum is reset in writeToDB.
		if (byteNumSum >= MIN_M || (currentTime - lastDataBaseTime > 5000)) {
			// 当数据量>=10M 或 距上次更新>5秒 ,更新数据库
			writeToDB(mode);
		}
	}

	private void writeToDB(DownloadInfoMode mode) {
		DBManager.getInstance(context).updateDownLoadInfo(
				mode.id, "" + mode.finishNum, mode.finishSize + "",
				mode.state);
		// 重置计数值
		byteNumSum = 0;
		// writeToDB resets the time used by the 5-second rule, so any write, including a pause
		// write, restarts that interval.
		writeDataBaseTimeMap.put(mode.id, System.currentTimeMillis());
	}
	
	protected void downloadFileFinish(DownloadInfoMode mode) {
		// On completion finishSize is forced to totalSize, whatever the actual byte count.
		mode.finishSize = mode.totalSize;
		mode.state = 5;
		writeToDB(mode);
		mDownLoadCallback.onStatusChanged(mode);
		//停止下载质量统计
		DownloadQualityStatistical.getInstance().sendStatistical(mode);
		DownloadQualityStatistical.getInstance().stopSendStatistical(mode.id);
	}
	
	protected void downloadFail(DownloadInfoMode mode) {
		mode.state = 4;
		mDownLoadCallback.onStatusChanged(mode);
	}

	private LogConfig.User getUserConfig(String id) {
		if (TextUtils.isEmpty(id)) {
			return null;
		}

		LogConfig.User userConfig = UserConfigLogCache.get(id);

		return userConfig;
	}

	private String getDownloadInfoId(DownloadInfoMode mode) {
		String id = "";
		if (mode != null) {
			id = mode.id;
		}
		return id;
	}
}
