/*
 * Drives a one-screen APK download, showing progress, then an install or retry button. onCreate
 * reads the download URL from the "extra_url" extra and passes it to DownloadService, which does
 * the actual download. Progress and the outcome come back through broadcastDownloadApp as one of
 * the type codes below. On success the install button opens the downloaded APK with the system
 * installer through a FileProvider URI. On failure the retry button starts the same service again
 * with the same URL.
 */
package com.renrarix.android.eduonline.ui.activity.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.service.DownloadService;
import com.renrarix.android.eduonline.ui.activity.EOActivity;

import java.io.File;

import library.androidbase.util.android.ApplicationUtil;
import util.base.IOUtil;

/**
 * 下载APP界面
 *
 */
public class DownloadAPPActivity extends EOActivity {

	public static final String TAG = "DownloadAPPActivity";
	/**
	 * Type codes compared against the first argument of broadcastDownloadApp; START has no branch
	 * there, so it changes nothing on screen.
	 */
	public static final int    DOWNLOAD_APP_SUCCESS = 0;	//下载完成
	public static final int    DOWNLOAD_APP_FAIL    = 1;	//下载失败
	public static final int    DOWNLOAD_APP_PROGRESS= 2;	//下载中
	public static final int    DOWNLOAD_APP_START   = 3;	//开始下载

	/**
	 * Stays empty until initDatas runs; a missing extra leaves it null, and that null is still put
	 * into the service intent.
	 */
	private String url = "";


	 
	// ==========================================================================
	// Protected Methods
	// ==========================================================================

	@Override
	protected void        onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBroadcast(4);
		setContentView(R.layout.app_activity_download_app_b);
		// initDatas must run before startDownloadAPP because the service intent is built from url.
		initDatas();		
		startDownloadAPP();
	}

	// ==========================================================================
	// Private Methods
	// ==========================================================================

	private void         initDatas() {
		this.url = getIntent().getStringExtra("extra_url");
	}
	
	/**
	 * Also used for retry: it shows the progress block again and resets the note text before
	 * starting the service.
	 */
	private void        startDownloadAPP() {
		View llProgress = this.findViewById(R.id.ll_progress);
		llProgress.setVisibility(View.VISIBLE);
		AppCompatTextView tvNote = (AppCompatTextView)this.findViewById(R.id.tv_note);
		tvNote.setText(R.string.app_download_loading);
		Intent intent  = new Intent(DownloadAPPActivity.this, DownloadService.class);
		intent.putExtra("extra_url", url);
		this.startService(intent);
	}
	
	/**
	 * Writes the progress number followed by the percentage string, so 45 shows as "45" plus that
	 * suffix, and moves the bar to the same value.
	 */
	private void         refreshView(int progress) {
		TextView tv = (TextView)this.findViewById(R.id.tv_progress);
		tv.setText(progress + getString(R.string.app_download_percentage));
		
		ProgressBar pb = (ProgressBar)this.findViewById(R.id.pb);
		pb.setProgress(progress);
	}

	@Override
	protected void        broadcastDownloadApp(int type, int progress) {
		// Success and failure both hide the progress block and show one button, and both buttons
		// share onClickListener, which tells them apart by view id.
		if (type == DOWNLOAD_APP_SUCCESS) {
			View v = this.findViewById(R.id.ll_progress);
			v.setVisibility(View.GONE);
			
			v = this.findViewById(R.id.btn_install);
			v.setVisibility(View.VISIBLE);
			v.setOnClickListener(onClickListener);
			
			TextView tvNote = (TextView)this.findViewById(R.id.tv_note);
			tvNote.setText(R.string.app_download_successed);
		} else if (type == DOWNLOAD_APP_FAIL) {
			View v = this.findViewById(R.id.ll_progress);
			v.setVisibility(View.GONE);
			
			v = this.findViewById(R.id.btn_again);
			v.setVisibility(View.VISIBLE);
			v.setOnClickListener(onClickListener);
			
			TextView tvNote = (TextView)this.findViewById(R.id.tv_note);
			tvNote.setText(R.string.app_download_fail);
		} else if (type == DOWNLOAD_APP_PROGRESS) {
			refreshView(progress);
		}
	}

	/**
	 * The body is empty and super is not called, so the back key does nothing on this screen.
	 */
	@Override
	public void           onBackPressed() {
	}
	
	// ==========================================================================
	// Listeners
	// ==========================================================================

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_install:
				openFile();
				break;
				
			case R.id.btn_again:
				// Only the retry button is hidden here; startDownloadAPP shows the progress block
				// again.
				v = findViewById(R.id.btn_again);
				v.setVisibility(View.GONE);
				startDownloadAPP();
				break;
			}
		}
		
	};

	/**
	 * Opens a fixed APK path under the app file path, not a path derived from url.
	 */
	private void          openFile() {
		String path = ApplicationUtil.getAppFilePath(this) 
				+ "/renrarix/eduonline/apk/sxh.apk";
		File file = IOUtil.createFile(path);
		// The authority is the package name plus ".fileprovider", so it has to match a
		// FileProvider declared for this package, or getUriForFile throws.
		Uri Url = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The read grant lets the installer read the content URI; NEW_TASK starts it in its own
		// task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Url, "application/vnd.android.package-archive");
		startActivity(intent);
	}

	@Override
	protected String getHttpCallbackTag() {
		return TAG;
	}
}
