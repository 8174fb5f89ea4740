/*
 * Counts live playing time from a given start value, adding one second per tick and reporting the
 * total on the UI thread. The total goes to the OnLiveDurationListener fetched from
 * ListenerManager when the instance is created. startCount resets any running count, and stopCount
 * cancels it and zeroes the total. release also drops the listener and the instance, so the next
 * getInstance builds a fresh one and fetches the listener again.
 */
package com.zalrerex.utils;

import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.cloudlivepublish.interfaces.OnLiveDurationListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 直播时长统计
 */

public class CurrentPlayTimeCount {
    private static CurrentPlayTimeCount mCurrentPlayTimeCount;
    private Object locked = new Object();
    private ScheduledExecutorService scheduledPool;
    private ScheduledFuture<?> loadingHandler;
    private long totalTime;
    /**
     * The listener is looked up once, at construction, so one registered later is not seen until a
     * new instance follows release.
     */
    private OnLiveDurationListener onLiveDurationListener = (OnLiveDurationListener) ListenerManager.getInstance().getListener(4104);

    private CurrentPlayTimeCount() {

    }

    public static CurrentPlayTimeCount getInstance() {
        if (null == mCurrentPlayTimeCount) {
            mCurrentPlayTimeCount = new CurrentPlayTimeCount();
        }
        return mCurrentPlayTimeCount;
    }

    public void startCount(long playStartTime) {
        stopCount();
        // For example, startCount(5000) reports 6000 after 2 s, 7000 after 3 s and so on.
        totalTime = playStartTime;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                synchronized (locked) {
                    totalTime += 1000;
                    HandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (onLiveDurationListener != null) {
                                // totalTime is read when this task runs, not when it was posted,
                                // so the value may be newer than the tick that posted it.
                                onLiveDurationListener.onTime(totalTime);
                            }
                        }
                    });
                }
            }
        };
        scheduledPool = Executors.newSingleThreadScheduledExecutor();
        loadingHandler = scheduledPool.scheduleAtFixedRate(runnable, 2000, 1000, TimeUnit.MILLISECONDS);
    }

    public void stopCount() {
        if (null != loadingHandler) {
            loadingHandler.cancel(true);
            if (null != scheduledPool) {
                scheduledPool.shutdownNow();
            }
        }
        totalTime = 0;
        loadingHandler = null;
        scheduledPool = null;
    }

    public void release() {
        stopCount();
        onLiveDurationListener = null;
        mCurrentPlayTimeCount = null;
    }
}
