/*
 * Downloads an APK from the URL in the start intent, shows progress in an ongoing custom
 * notification, and starts installation when the download finishes. onStartCommand hands the URL
 * and a fixed target path to Downloader, and progress comes back as DownloadEvent messages
 * delivered on the main thread through EventBus. Only events whose URL matches the last requested
 * one are handled. The notification is built once in onCreate, and its RemoteViews are updated in
 * place for each progress event.
 */
package com.renrarix.android.eduonline.view.app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.MobilePhoneUtil;
import library.androidbase.util.android.NotificationUtil;
import com.common.app.ToastUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.vm.download.Downloader;
import com.renrarix.android.eduonline.app.vm.event.DownloadEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadAppService extends Service {

    /**
     * Key of the intent extra that holds the download URL.
     */
    public static final String EXTRA_URL = "extra_url";

    /**
     * Most recent URL requested; events for any other URL are ignored.
     */
    private String url;

    private Downloader downloader = new Downloader();

    private Notification notification;

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered here and unregistered in onDestroy, so events arrive only while the service
        // exists.
        EventBus.getDefault().register(this);

        initNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts with a prepare-download title, a 0 percent message and an empty bar with maximum 100,
     * which matches the progress range used in displayNotification.
     */
    private void initNotification() {
        RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.app_notification_download_app);
        remoteView.setTextViewText(R.id.tv_title, getString(R.string.prepare_download));
        remoteView.setTextViewText(R.id.tv_message, getString(R.string.current_progress) + "0" + getString(R.string.percentage));
        remoteView.setProgressBar(R.id.pb, 100, 0, false);

        Intent notificationIntent = new Intent(getApplicationContext(), getClass());
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        notification = NotificationUtil.createNotification(this, R.mipmap.ic_launcher);
        // FLAG_ONGOING_EVENT keeps the notification from being swiped away while the download
        // runs.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.contentView = remoteView;
        notification.contentIntent = pendingIntent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        url = intent.getStringExtra(EXTRA_URL);
        // Every download writes to the same path under the app file directory, so a new download
        // overwrites the previous APK.
        String path = ApplicationUtil.getAppFilePath(this) + "/renrarix/msh/files/msh.apk";
        downloader.download(url, path);

        // START_REDELIVER_INTENT makes the system restart a killed service with the same intent,
        // so the URL is read again.
        return START_REDELIVER_INTENT;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadEvent event) {
        // url is null until onStartCommand runs; a null or different URL means the event belongs
        // to another download.
        if (url == null || !url.equals(event.getUrl())) {
            return;
        }
        // Status 2 redraws progress; 3 removes the notification, shows success and launches the
        // installer for event.getPath(); 4 removes the notification and shows failure; other
        // statuses are ignored.
        switch (event.getStatus()) {
            case 2:
                displayNotification(event.getProgress());
                break;
            case 3:
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Uses the same id, 158, that displayNotification posts under, so this cancel
                // removes that notification.
                notificationManager.cancel(158);
                Toast.makeText(getApplication(), getString(R.string.app_download_success), Toast.LENGTH_LONG).show();
                // If installation throws, the IOException is printed and a failure toast is shown;
                // the service keeps running.
                try {
                    MobilePhoneUtil.installApk(this, event.getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(this, R.string.install_app_fail);
                }
                break;
            case 4:
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancel(158);
                Toast.makeText(getApplication(), getString(R.string.app_download_fail_please_again_download), Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    private void displayNotification(int progress) {
        // Text color follows the notification theme: white on a dark theme, black on a light one.
        int color = 0;
        if (NotificationUtil.isDarkNotificationTheme(getApplicationContext())) {
            color = getResources().getColor(R.color.color_white);
        } else {
            color = getResources().getColor(R.color.color_black);
        }

        notification.contentView.setTextViewText(R.id.tv_title, getString(R.string.app_name));
        notification.contentView.setTextColor(R.id.tv_title, color);
        notification.contentView.setTextViewText(R.id.tv_message, getString(R.string.current_progress) + progress + getString(R.string.percentage));
        notification.contentView.setTextColor(R.id.tv_message, color);
        // progress is a percent out of 100; for example, 45 fills 45 percent of the bar, and the
        // message reads current_progress, then 45, then percentage.
        notification.contentView.setProgressBar(R.id.pb, 100, progress, false);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Posting again under the same id updates the existing notification instead of adding a
        // new one.
        notificationManager.notify(158, notification);
    }

}
