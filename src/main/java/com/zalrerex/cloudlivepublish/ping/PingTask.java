package com.zalrerex.cloudlivepublish.ping;

import android.os.Handler;
import android.os.Looper;

/**
 * Pings a host (4 probes, 10 s each) on a worker thread and gives the result on the main thread.
 */
public class PingTask {
    private final PingCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface PingCallback {
        void OnPingCallback(PingResult result);
    }

    public PingTask(PingCallback callback) {
        this.callback = callback;
    }

    public void execute(final String host) {
        new Thread(() -> {
            final PingResult result = new Pinger(4, 10).ping(host);
            handler.post(() -> {
                if (callback != null) callback.OnPingCallback(result);
            });
        }, "PingTask").start();
    }
}
