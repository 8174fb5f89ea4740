/*
 * Sends periodic playback statistics for download entries. sendStatistical bumps the entry's pn
 * counter and sends one query-string GET through UrlRequestUtil. startSendStatistical schedules a
 * self-repeating Runnable on the main looper for each entry id, and stopSendStatistical cancels
 * it. The singleton's type, pl and pt fields are shared by all entries and read at send time.
 */
package com.zalrerex.sdk.http;

import android.os.Handler;
import android.os.Looper;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;

import java.util.HashMap;

public class DownloadQualityStatistical {
    //统计url
    private String statisUrl = "https://log.talk-fun.com/stats/play.html";

    private static DownloadQualityStatistical instance;
    public String type = "playing";
    public String pl = "0";
    //pt 播放类型
    public String pt = "2";


    /**
     * Bound to the main looper, so every scheduled send runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    private DownloadQualityStatistical() {
    }

    public static DownloadQualityStatistical getInstance() {
        if (instance == null) {
            instance = new DownloadQualityStatistical();
        }
        return instance;
    }

    public void sendStatistical(DownloadInfoMode infoMode) {
        // pn counts sends per entry and is incremented before the URL is built. Example: pn 0
        // sends pn=1, and the next send pn=2.
        infoMode.pn++;
        String url = statisUrl + "?" +
                "cid=" + infoMode.cid
                + "&xid=" + infoMode.xid
                + "&rid=" + infoMode.rid
                + "&uid=" + infoMode.uid
                + "&pid=" + infoMode.pid
                + "&pf=android-sdk" + "&type=" + type
                + "&pl=" + pl
                + "&pt=" + pt
                + "&pn=" + infoMode.pn + "&ctype=" + infoMode.ctype;
        UrlRequestUtil.doRequest(url, MtConfig.hostGroup, null);
    }

    /**
     * One Runnable per DownloadInfoMode id, kept so stopSendStatistical can remove exactly that
     * task.
     */
    private HashMap<String,Runnable> taskMap = new HashMap<>();
    public void startSendStatistical(final DownloadInfoMode infoMode) {
        // A null entry or an id that is already running is ignored, so repeated starts never stack
        // extra loops.
        if(infoMode == null || taskMap.containsKey(infoMode.id)){
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                sendStatistical(infoMode);
                // Re-posts itself every MtConfig.sendDelay ms; the loop runs until
                // stopSendStatistical removes it.
                handler.postDelayed(this, MtConfig.sendDelay);
            }
        };
        taskMap.put(infoMode.id, r);
        // post, not postDelayed, so the first report goes out right away.
        handler.post(r);
    }

    /**
     * The id is also removed from the map, so a later start for the same id can schedule a new
     * loop.
     */
    public void stopSendStatistical(String id) {
        if (taskMap.containsKey(id)) {
            handler.removeCallbacks(taskMap.get(id));
            taskMap.remove(id);
        }
    }
}
