package com.velmeren.utils;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

/**
 * Runs the media work one task after another on its own looper thread.
 */
public class LooperExecutor implements Executor {
    private HandlerThread thread;
    private Handler handler;

    public synchronized void requestStart() {
        if (thread != null) return;
        thread = new HandlerThread("LooperExecutor");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public synchronized void execute(Runnable command) {
        if (handler == null) requestStart();
        handler.post(command);
    }
}
