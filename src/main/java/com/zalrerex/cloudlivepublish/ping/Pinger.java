package com.zalrerex.cloudlivepublish.ping;

import android.os.SystemClock;

import java.net.InetAddress;

/**
 * Probes a host count times (each with the timeout in seconds) and measures the answers. Runs on
 * the calling thread.
 */
public class Pinger {
    private final int count;
    private final int timeoutSeconds;

    public Pinger(int count, int timeoutSeconds) {
        this.count = count;
        this.timeoutSeconds = timeoutSeconds;
    }

    public PingResult ping(String host) {
        long start = SystemClock.elapsedRealtime();
        String ip = "";
        int received = 0;
        float min = 0, max = 0, sum = 0;
        try {
            InetAddress address = InetAddress.getByName(host);
            ip = address.getHostAddress();
            for (int i = 0; i < count; i++) {
                long t0 = SystemClock.elapsedRealtime();
                if (address.isReachable(timeoutSeconds * 1000)) {
                    float delay = SystemClock.elapsedRealtime() - t0;
                    min = received == 0 ? delay : Math.min(min, delay);
                    max = Math.max(max, delay);
                    sum += delay;
                    received++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new PingResult(ip, count, received, min, received == 0 ? 0 : sum / received, max,
                SystemClock.elapsedRealtime() - start);
    }
}
