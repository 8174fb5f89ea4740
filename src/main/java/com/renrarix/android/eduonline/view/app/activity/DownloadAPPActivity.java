package com.renrarix.android.eduonline.view.app.activity;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.app.ToastUtil;
import com.common.app.ViewEventUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.vm.download.Downloader;
import com.renrarix.android.eduonline.app.vm.event.DownloadEvent;
import com.renrarix.android.eduonline.databinding.AppActivityDownloadAppBinding;

import java.io.IOException;

import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.MobilePhoneUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Download of a version that must be installed: shows the progress, then offers to install the
 * APK or, after a failure, to download it again. Back does not leave it.
 */
public class DownloadAPPActivity extends EOActivity {

    public static final String EXTRA_URL = "extra_url";

    private String url;

    private String path;

    private Downloader downloader = new Downloader();

    @Override
    protected void initDatas() {
        url = getIntent().getStringExtra(EXTRA_URL);
        path = ApplicationUtil.getAppFilePath(this) + "/renrarix/msh/files/msh.apk";
    }

    @Override
    protected void initDataBinding() {
        AppActivityDownloadAppBinding binding = DataBindingUtil.setContentView(this, R.layout.app_activity_download_app);
        binding.setLifecycleOwner(this);
        binding.setHandleDownloadApp(this);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void doAction() {
        download();
    }

    private void download() {
        findViewById(R.id.btn_install).setVisibility(View.GONE);
        findViewById(R.id.btn_download_again).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_note)).setText(R.string.app_download_loading);
        refreshProgress(0);
        downloader.download(url, path);
    }

    private void refreshProgress(int progress) {
        ((ProgressBar) findViewById(R.id.pb)).setProgress(progress);
        ((TextView) findViewById(R.id.tv_progress)).setText(progress + getString(R.string.app_download_percentage));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadEvent event) {
        if (url == null || !url.equals(event.getUrl())) {
            return;
        }
        switch (event.getStatus()) {
            case DownloadEvent.STATUS_DOWNLOADING:
                refreshProgress(event.getProgress());
                break;
            case DownloadEvent.STATUS_SUCCESS:
                refreshProgress(100);
                ((TextView) findViewById(R.id.tv_note)).setText(R.string.app_download_successed);
                findViewById(R.id.btn_install).setVisibility(View.VISIBLE);
                break;
            case DownloadEvent.STATUS_FAIL:
                ((TextView) findViewById(R.id.tv_note)).setText(R.string.app_download_fail);
                findViewById(R.id.btn_download_again).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
    }

    public void onClick(View view) {
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_install:
                        try {
                            MobilePhoneUtil.installApk(DownloadAPPActivity.this, path);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.showToast(DownloadAPPActivity.this, R.string.install_app_fail);
                        }
                        break;
                    case R.id.btn_download_again:
                        download();
                        break;
                }
            }
        });
    }
}
