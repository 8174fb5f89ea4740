package com.zalrerex.utils.checkNetUtil;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Measures the download speed once a second while a stream plays. The speed mode tells what is
 * played (0 camera, 1 desktop, 2 camera closed), the type the live mode; in RTC the engine's
 * network quality is kept instead.
 */
public class CheckNetSpeed {
    private static CheckNetSpeed instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int speedMode = -1;
    private String type = "";
    private int rtcNetWorkQuality;
    private long lastBytes = -1;
    private long lastTime;
    private long speed;
    private final Runnable sampler = new Runnable() {
        @Override
        public void run() {
            long bytes = TrafficStats.getTotalRxBytes();
            long now = SystemClock.elapsedRealtime();
            if (lastBytes >= 0 && bytes >= lastBytes && now > lastTime) {
                speed = (bytes - lastBytes) * 1000 / (now - lastTime);
            }
            lastBytes = bytes;
            lastTime = now;
            handler.postDelayed(this, 1000);
        }
    };

    public static synchronized CheckNetSpeed getInstance() {
        if (instance == null) {
            instance = new CheckNetSpeed();
        }
        return instance;
    }

    public void setSpeedMode(int mode) {
        speedMode = mode;
        handler.removeCallbacks(sampler);
        lastBytes = -1;
        if (mode != 2) {
            handler.post(sampler);
        }
    }

    public int getSpeedMode() {
        return speedMode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setRtcNetWorkQuality(int quality) {
        rtcNetWorkQuality = quality;
    }

    public int getRtcNetWorkQuality() {
        return rtcNetWorkQuality;
    }

    /** Bytes a second received at the last sample. */
    public long getSpeed() {
        return speed;
    }

    public void release() {
        handler.removeCallbacks(sampler);
        speedMode = -1;
        type = "";
        speed = 0;
        lastBytes = -1;
    }
}
