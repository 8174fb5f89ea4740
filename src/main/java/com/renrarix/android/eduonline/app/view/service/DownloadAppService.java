/*
 * Downloads an APK in the background, shows its progress in an ongoing custom notification, and
 * installs it when done. onStartCommand reads the URL from the intent and hands it, with a fixed
 * target path, to a Downloader. Progress and results then arrive as DownloadEvents on the main
 * thread through EventBus, which is registered in onCreate and unregistered in onDestroy. Events
 * are filtered by the stored url, and the single notification built in initNotification is updated
 * and later cancelled under the same id.
 */
package com.renrarix.android.eduonline.app.view.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.vm.download.Downloader;
import com.renrarix.android.eduonline.app.vm.event.DownloadEvent;

import java.io.IOException;

import library.androidbase.app.ToastUtil;
import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.MobilePhoneUtil;
import library.androidbase.util.android.NotificationUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadAppService extends Service {

    /**
     * Key of the intent extra that holds the URL to download.
     */
    public static final String EXTRA_URL = "extra_url";

    private Downloader downloader;
    /**
     * The last URL started; events with a different URL, and any event before the first start, are
     * ignored.
     */
    private String url;

    /**
     * Built once in onCreate and changed in place on every progress update, so the same
     * RemoteViews is posted again each time.
     */
    private Notification notification;

    public DownloadAppService() {
        downloader = new Downloader();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);

        initNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initNotification() {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.app_notification_download_app);
        remoteViews.setTextViewText(R.id.tv_title, getString(R.string.prepare_download));
        // Starts at zero progress with a maximum of 100, the same scale displayNotification fills
        // in later.
        remoteViews.setTextViewText(R.id.tv_message, getString(R.string.current_progress) + "0" + getString(R.string.percentage));
        remoteViews.setProgressBar(R.id.pb, 100, 0, false);

        Intent intent = new Intent(getApplicationContext(), getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

        notification = NotificationUtil.createNotification(this, R.mipmap.ic_launcher);
        notification.flags |= Notification.FLAG_ONGOING_EVENT; // 点击通知时不清除
        notification.contentView = remoteViews;
        notification.contentIntent = pendingIntent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        url = intent.getStringExtra(EXTRA_URL);
        // 文件存放路径
        String filePath = ApplicationUtil.getAppFilePath(this) + "/msh/apk/msh.apk";
        downloader.download(url, filePath);

        // START_REDELIVER_INTENT makes the system restart the service with the same intent if it
        // is killed, which runs onStartCommand and the download again.
        return START_REDELIVER_INTENT;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadEvent event) {

        // Status 2 refreshes the progress; 3 and 4 remove the notification and show a toast, and 3
        // also launches the install; any other status is ignored.
        if (url != null && url.equals(event.getUrl())) {

            switch (event.getStatus()) {
                case 2:
                    displayNotification(event.getProgress());
                    break;
                case 3:
                    ((NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE)).cancel(158);
                    Toast.makeText(getApplication(), getString(R.string.app_download_success), Toast.LENGTH_LONG).show();
                    // 安装新的应用程序
                    try {
                        MobilePhoneUtil.installApk(this, event.getPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.showToast(this, R.string.install_app_fail);
                    }
                    break;
                case 4:
                    ((NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE)).cancel(158);
                    Toast.makeText(getApplication(), getString(R.string.app_download_fail_please_again_download), Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

    private void displayNotification(int progress) {

        int textColor;
        // The text color follows the notification theme, so the custom layout's text contrasts
        // with dark and light notification backgrounds.
        if (NotificationUtil.isDarkNotificationTheme(getApplicationContext())) {
            textColor = getResources().getColor(R.color.color_white);
        } else {
            textColor = getResources().getColor(R.color.color_black);
        }

        notification.contentView.setTextViewText(R.id.tv_title, getString(R.string.app_name));
        notification.contentView.setTextColor(R.id.tv_title, textColor);
        notification.contentView.setTextViewText(R.id.tv_message, getString(R.string.current_progress)
                + progress + getString(R.string.percentage));
        notification.contentView.setTextColor(R.id.tv_message, textColor);
        notification.contentView.setProgressBar(R.id.pb, 100, progress, false);

        NotificationManager manager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Posting again under id 158 replaces the existing notification instead of adding one, and
        // it is the same id the success and failure branches cancel.
        manager.notify(158, notification);
    }
}
