package com.zalrerex.sdk.http;

import android.os.Handler;
import android.os.Looper;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.consts.MtConsts;

/**
 * Reports the play quality of the live every MtConfig.sendDelay while it plays: the media source
 * and the play state (0 playing, 1 co-host, 5 co-host closed).
 */
public class QualityStatistical {
    private static QualityStatistical instance;
    private String statisUrl = "https://log.stats-service.example/stats/play.html";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String srcUrl = "";
    private int status;

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            sendStatistical();
            handler.postDelayed(this, MtConfig.sendDelay);
        }
    };

    public static synchronized QualityStatistical getInstance() {
        if (instance == null) {
            instance = new QualityStatistical();
        }
        return instance;
    }

    public void setSrcUrl(String srcUrl) {
        this.srcUrl = srcUrl == null ? "" : srcUrl;
    }

    public void startSendStatistical(String url, int status) {
        if (url != null && !url.isEmpty()) {
            srcUrl = url;
        }
        this.status = status;
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    private void sendStatistical() {
        String url = statisUrl + "?uri=" + srcUrl + "&status=" + status + "&xid=" + MtConfig.xid + "&pid=" + MtConfig.pid
                + "&rid=" + MtConfig.rid + "&host=" + MtConsts.host + "&appVersion=" + MtConsts.appVersion;
        UrlRequestUtil.doRequest(url, MtConfig.hostGroup, null);
    }

    public void stopSendStatistical() {
        handler.removeCallbacks(runnable);
    }
}
