/*
 * Once a second while a video plays, copies the SDK's current video time into PlaybackDataManage.
 * startCheck replaces any running timer with a new single-thread scheduler, and stopCheck cancels
 * and discards it. setVideoPlaying gates each tick, so the timer can keep running while the video
 * is paused without updating anything. The single instance comes from InstanceHolder.getInstance.
 */
package com.zalrerex.utils;

import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.data.PlaybackDataManage;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 视频播放时定时同步回放当前播放时间
 */

public class CheckListItemTime {
    private static CheckListItemTime checkListItemTime;
    private Object locked = new Object();
    private ScheduledExecutorService scheduledPool;

    private ScheduledFuture<?> loadingHandler;

    private boolean videoPlaying = false;

    private CheckListItemTime() {

    }

    public static class InstanceHolder {
        public static CheckListItemTime getInstance() {
            // The instance is created on the first call and is never cleared afterwards.
            if (null == checkListItemTime) {
                checkListItemTime = new CheckListItemTime();
            }
            return checkListItemTime;
        }
    }

    public void startCheck() {
        // Stopping first keeps two timers from running when startCheck is called twice.
        stopCheck();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                synchronized (locked) {
                    if (!videoPlaying) {
                        return;
                    }
                    int seek = (int) (HtSdk.getInstance().getVideoCurrentTime());
                    PlaybackDataManage.getInstance().setCurrentTime(seek);
                }
            }
        };
        scheduledPool = Executors.newSingleThreadScheduledExecutor();
        loadingHandler = scheduledPool.scheduleAtFixedRate(runnable, 1000, 1000, TimeUnit.MILLISECONDS);
    }

    public void stopCheck() {
        if (null != loadingHandler) {
            loadingHandler.cancel(true);
            // The executor is shut down only when a task was scheduled, and both references are
            // cleared either way, so a second call does nothing.
            if (null != scheduledPool) scheduledPool.shutdownNow();
        }
        loadingHandler = null;
        scheduledPool = null;
    }

    public boolean isVideoPlaying() {
        return videoPlaying;
    }

    public void setVideoPlaying(boolean videoPlaying) {
        this.videoPlaying = videoPlaying;
    }
}
