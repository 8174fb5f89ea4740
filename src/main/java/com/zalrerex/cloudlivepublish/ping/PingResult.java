package com.zalrerex.cloudlivepublish.ping;

/**
 * The outcome of pinging a host: its address, whether any probe answered, the share of probes
 * lost (percent), the answer delays (ms) and the whole run's time (ms).
 */
public class PingResult {
    private final String ip;
    private final int sent;
    private final int received;
    private final float minDelay;
    private final float avgDelay;
    private final float maxDelay;
    private final long totalTime;

    PingResult(String ip, int sent, int received, float minDelay, float avgDelay, float maxDelay, long totalTime) {
        this.ip = ip;
        this.sent = sent;
        this.received = received;
        this.minDelay = minDelay;
        this.avgDelay = avgDelay;
        this.maxDelay = maxDelay;
        this.totalTime = totalTime;
    }

    public String getIp() {
        return ip;
    }

    public boolean isReachable() {
        return received > 0;
    }

    public int getPacketLoss() {
        return sent == 0 ? 100 : (sent - received) * 100 / sent;
    }

    public float getMinDelay() {
        return minDelay;
    }

    public float getAvgDelay() {
        return avgDelay;
    }

    public float getMaxDelay() {
        return maxDelay;
    }

    public long getTotalTime() {
        return totalTime;
    }
}
