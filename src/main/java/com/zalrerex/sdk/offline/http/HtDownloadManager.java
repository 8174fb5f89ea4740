package com.zalrerex.sdk.offline.http;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.zalrerex.sdk.offline.http.downloadManage.DownloadObserver;

public class HtDownloadManager {
	
	private static DownloadListener mListener;
	private String CACHE_PATH = "content://downloads/";
	private String cacheName = "CloudLive.apk";
	private long downloadId = -1;
	private DownloadManager dm;
	private static Context mContext;
	private DownloadHandle downloadHandle;
	private static HtDownloadManager mDownloadAppManager;
	
	/**
	 * A dedicated looper thread hosts the handler. downloadHandle stays null until that thread
	 * runs, so an early startCache passes null to the observer.
	 */
	private HtDownloadManager(Context mContexts){
		mContext = mContexts;
		new Thread(new Runnable() {
			@Override
			public void run() {
				Looper.prepare();
				downloadHandle = new DownloadHandle();
				Looper.loop();
			}
		}).start();
	}
	
	public static HtDownloadManager getInstance(Context mContexts){
		if(mDownloadAppManager == null){
			synchronized (HtDownloadManager.class) {
				if(mDownloadAppManager == null){
					// Only the first caller's context is kept; later contexts are ignored.
					mDownloadAppManager = new HtDownloadManager(mContexts);
				}
			}
		}
		return mDownloadAppManager;
	}
	
	public String getCacheName() {
		return cacheName;
	}
	
	public void setCacheName(String cacheName) {
		this.cacheName = cacheName;
	}
	
	/**
	 * 开始下载apk
	 * @param url
	 */
	public void startCache(String url) {
		startCache(CACHE_PATH, cacheName, Uri.parse(url));
	}
	/**
	 * 开始下载apk
	 * @param path  相对路径
	 * @param name	apk名字
	 * @param url	下载路径
	 */
	public void startCache(String path, String name, String url) {
		startCache(path, name, Uri.parse(url));
	}
	/**
	 * 开始下载apk
	 * @param path    相对路径
	 * @param name	apk名字
	 * @param uri	下载路径
	 */
	public void startCache(String path, String name, Uri uri) {
		DownloadManager.Request request = new DownloadManager.Request(uri);
		// Downloads run on Wi‑Fi only and without a system notification.
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
		request.setDestinationInExternalPublicDir(path, name);
		request.setMimeType("application/vnd.android.package-archive");
		dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
		downloadId = dm.enqueue(request);
		// The progress observer is registered only when the default content path is used. Custom
		// paths get no listener callbacks.
		if(path.equals(CACHE_PATH)){
			ContentResolver resolver = mContext.getContentResolver();  
			resolver.registerContentObserver(Uri.parse(path),  
	                true, new DownloadObserver(dm, downloadId,downloadHandle));
		}
	}
	/**
	 * 停止下载
	 */
	public void stopCache(){
		if(dm == null){
			dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
		}
		
		// downloadId starts at -1, so stopCache does nothing before the first enqueue.
		if (downloadId> 0) {
			dm.remove(downloadId);
		}
	}
	/**
	 * 注册下载回调
	 * @param listener	下载回调事件
	 */
	public void setDownloadListener(DownloadListener listener) {
		mListener = listener;
	}
		
	public interface DownloadListener {
		/**
		 * 下载进度
		 * @param progress	下载进度
		 */
		public void downloading(int progress);
		/**
		 * 下载成功
		 * @param localPath	apk下载到本地地址
		 */
		public void success(String localPath);
		/**
		 * 下载错误信息
		 * @param strMsg 错误信息
		 */
		public void failed(String strMsg);
	}
	
	/**
	 * what values: 1 = progress in arg1, 2 = success with the path in obj, 3 = failure with the
	 * message in obj. Other values are ignored.
	 */
	public static class DownloadHandle extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				Log.d("dev", "downloading");
				if (mListener != null) {
					mListener.downloading(msg.arg1);
				}
				break;
			case 2:
				if (mListener != null){
					mListener.success((String) msg.obj);
				}
				break;
			case 3:
				if (mListener != null) {
					mListener.failed((String) msg.obj);
				}
				break;
			}
		}
	}
	
	/**
	 * 释放资源
	 */
	public void release(){
	}
}
