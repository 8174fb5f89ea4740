/*
 * Watches the system download table for one download id and turns each change into a Message for
 * the DownloadHandle, which is also the Handler that delivers onChange. Each call queries only
 * that row and maps its status to what 1 (running, percent in arg1), 2 (finished, local path in
 * obj, reported once) or 3 (failed, after deleting any partial file), then sends it.
 */
package com.zalrerex.sdk.offline.http.downloadManage;

import android.app.DownloadManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.util.Log;

import com.zalrerex.sdk.offline.http.HtDownloadManager;

import java.io.File;

public class DownloadObserver extends ContentObserver {
    private DownloadManager dm;
    private long downloadId;
    /**
     * Set true after the first successful report, so later change notifications for the finished
     * download no longer carry what 2.
     */
    private boolean isDone=false;
    private HtDownloadManager.DownloadHandle handle;

    /**
     * Passing the handle to super makes onChange run through that same Handler, which also
     * receives the messages.
     */
    public DownloadObserver(DownloadManager dm, long downloadId, HtDownloadManager.DownloadHandle handler) {
        super(handler);
        this.dm = dm;
        this.downloadId = downloadId;
        this.handle = handler;
        isDone=false;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        //只查询当前下载任务的状态
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);

        Cursor c = dm.query(query);
        if (c != null && c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));

            //在数据库中，status字段保存的是int值，这里根据状态值构造消息
            Message msg = new Message();
            // Paused and pending leave msg.what at 0, so an empty message is still sent.
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    break;
                case DownloadManager.STATUS_PENDING:
                    break;
                case DownloadManager.STATUS_RUNNING:
                    msg.what = 1;
                    double complete = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    double total = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // Bytes so far over total, times 100, truncated: 512 of 2048 bytes gives 0.25
                    // * 100 = 25.
                    msg.arg1 = (int) ((complete / total) * 100);
                    Log.d("tony","percent : "+msg.arg1);
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    // realPath：这里是apk文件的绝对路径，类似/storage/emulated/0/Android/data/xxxx
                    if(!isDone){ //是否完成回调
                        String realPath = Uri.parse(c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))).getPath();
                        msg.what = 2;
                        msg.obj = realPath;
                        isDone = true;
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    // The local URI may be null, so a path is only derived, and a file only
                    // deleted, when one exists.
                    String localUri = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                    String path = localUri == null ? null : Uri.parse(localUri).getPath();
                    if (path != null) {
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    msg.what = 3;
                    msg.obj = "failed";
                    break;
            }
            handle.sendMessage(msg);
            c.close();
        }
    }
}
