package com.zalrerex.cloudlivepublish.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zalrerex.cloudlivepublish.EventDispatcher;
import com.zalrerex.cloudlivepublish.interfaces.OnLiveDurationListener;

/**
 * Counts the live's running time (ms) from the time it had already run when started, and tells
 * the app's duration listener (key 4104) once a second.
 */
public class LiveTimer {
    private static LiveTimer instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startedAt;
    private long base;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            Object listener = EventDispatcher.getInstance().getListener(4104);
            if (listener instanceof OnLiveDurationListener) {
                ((OnLiveDurationListener) listener).onTime(getDuration());
            }
            handler.postDelayed(this, 1000);
        }
    };

    public static synchronized LiveTimer getInstance() {
        if (instance == null) {
            instance = new LiveTimer();
        }
        return instance;
    }

    /** Starts counting from alreadyRun milliseconds. */
    public void start(long alreadyRun) {
        base = Math.max(0, alreadyRun);
        startedAt = SystemClock.elapsedRealtime();
        running = true;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public long getDuration() {
        return running ? base + SystemClock.elapsedRealtime() - startedAt : base;
    }

    public void reset() {
        handler.removeCallbacks(tick);
        running = false;
        base = 0;
    }

    public void release() {
        reset();
        synchronized (LiveTimer.class) {
            instance = null;
        }
    }
}
