/*
 * Downloads an APK from a URL given in the start intent, shows progress in an ongoing
 * notification, and opens the system installer when the file is complete. onStartCommand hands a
 * FileEntity to FileDownloadManager with fileCallback attached. The callback turns each status
 * into a Message with a numeric code, and the Handler acts on it on the main thread: it updates or
 * cancels notification 158 and rebroadcasts the code and progress. The notification is built once
 * in onCreate, and every progress update reuses its RemoteViews.
 */
package com.renrarix.android.eduonline.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.renrarix.android.eduonline.R;

import java.io.File;

import library.androidbase.util.android.ApplicationUtil;
import util.base.BroadcastManager;
import util.http.HttpClientException;
import util.http.HttpRequest;
import util.http.HttpRequestN;
import util.ud.FileCallback;
import util.ud.FileDownloadManager;
import util.ud.FileEntity;

public class DownloadService extends Service {
    public static final String EXTRA_URL = "extra_url";

    /**
     * Created by initNotification in onCreate and changed in place by displayNotification, so it
     * must exist before any progress message arrives.
     */
    private Notification notification;

    @Override
    public void onCreate() {
        super.onCreate();
        initNotification();
    }

    private void initNotification() {
        RemoteViews view = new RemoteViews(getPackageName(), R.layout.app_notification_download_app);
        view.setTextViewText(R.id.tv_title, getString(R.string.app_download_prepare));
        view.setTextViewText(R.id.tv_message, getString(R.string.app_download_progress) + "0" + getString(R.string.app_download_percentage));
        // A max of 100 means progress values are read as percentages, the same scale
        // displayNotification uses.
        view.setProgressBar(R.id.pb, 100, 0, false);
        Intent intent = new Intent(getApplicationContext(), this.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        notification = new Notification(R.mipmap.app_ic_launcher, getString(R.string.app_download_doing), 100L);
        // The ongoing flag stops the user from clearing the notification while the download runs;
        // only cancel(158) removes it.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.contentView = view;
        notification.contentIntent = pi;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // The intent must carry EXTRA_URL, which becomes the host address of a plain GET request.
        String url = intent.getStringExtra(EXTRA_URL);
        HttpRequestN httpRequestN = new HttpRequestN();
        httpRequestN.setHttpMethod(HttpRequest.HttpMethod.GET);
        httpRequestN.setHostAddress(url);
        FileEntity fileEntity = null;
        // The directory ends with a slash, so the success branch of fileCallback can append the
        // file name to getPath() to get a full file path.
        String path = ApplicationUtil.getAppFilePath(this) + "/renrarix/eduonline/apk/";
        try {
            fileEntity = new FileEntity(httpRequestN, path, "sxh.apk");
        } catch (HttpClientException e) {
            e.printStackTrace();
        }
        fileEntity.addFileCallback(fileCallback);
        FileDownloadManager.requestDownloadFile(getApplicationContext(), fileEntity);
        // Code 3 with progress 0 tells listeners the download has been queued, before any status
        // arrives from the callback.
        broadcastDownloadAPPSuccess(3, 0);
        // If the process is killed, the system restarts the service with the same intent, so the
        // download is requested again from the same URL.
        return START_REDELIVER_INTENT;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private FileCallback fileCallback = new FileCallback() {
        @Override
        public void notifyFileStatus(FileEntity fileCallbackEntity) {
            if (fileCallbackEntity.getFileLoadStatus() == FileEntity.FileStatus.SUCCESS) {
                sendMessage(0, fileCallbackEntity.getProgress(), fileCallbackEntity.getPath() + "sxh.apk");
            } else if (fileCallbackEntity.getFileLoadStatus() == FileEntity.FileStatus.FAIL ||
                    fileCallbackEntity.getFileLoadStatus() == FileEntity.FileStatus.CANCEL) {
                sendMessage(1, fileCallbackEntity.getProgress(), null);
            } else if (fileCallbackEntity.getFileLoadStatus() == FileEntity.FileStatus.DOING) {
                sendMessage(2, fileCallbackEntity.getProgress(), null);
            }
        }
    };

    /**
     * Posting through handler means the callback, on whatever thread it arrives, never touches
     * notifications, toasts or activities directly.
     */
    private void sendMessage(int what, int arg1, String obj) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that creates the
     * service, which is the main thread, so handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // Success and failure both remove the progress notification by id 158, the
                    // same id displayNotification posts under.
                    nm.cancel(158);
                    Toast.makeText(getApplication(), getString(R.string.app_download_successed), Toast.LENGTH_LONG).show();
                    // The authority must match a FileProvider declared as packageName +
                    // ".fileprovider" in the manifest. A content URI is used because a raw file
                    // path cannot be shared with the installer on newer Android versions.
                    openFile(FileProvider.getUriForFile(DownloadService.this, getPackageName() + ".fileprovider", new File(msg.obj.toString())));
                    break;
                case 1:
                    NotificationManager nm1 = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    nm1.cancel(158);
                    Toast.makeText(getApplication(), getString(R.string.app_download_fail), Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    displayNotification(msg.arg1);
                    break;

            }
            // This runs for every code, so receivers see each progress step as well as the final
            // result. For example, DOING at 42 percent broadcasts (2, 42).
            broadcastDownloadAPPSuccess(msg.what, msg.arg1);
            super.handleMessage(msg);
        }
    };

    /**
     * Rewrites the shared RemoteViews and posts again under id 158, so the new notification
     * replaces the old one instead of stacking.
     */
    private void displayNotification(int value) {
        notification.contentView.setTextViewText(R.id.tv_title, getString(R.string.app_name));
        notification.contentView.setTextViewText(R.id.tv_message, getString(R.string.app_download_progress) + value + getString(R.string.app_download_percentage));
        notification.contentView.setProgressBar(R.id.pb, 100, value, false);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(158, notification);
    }

    private void openFile(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required when starting an activity from a Service context. The read grant
        // lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * value1 is the status code (0 success, 1 fail or cancel, 2 progress, 3 queued) and value2 is
     * the progress. Both are sent on the broadcast action that BroadcastManager builds for id 4.
     */
    private void broadcastDownloadAPPSuccess(int value1, int value2) {
        Intent intent = new Intent(BroadcastManager.getFullAction(this, 4));
        intent.putExtra("extra_arg1", value1);
        intent.putExtra("extra_arg2", value2);
        sendBroadcast(intent);
    }
}
