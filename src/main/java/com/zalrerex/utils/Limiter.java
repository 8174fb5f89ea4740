package com.zalrerex.utils;

import android.os.SystemClock;

import java.util.ArrayDeque;

/**
 * Allows at most maxActions actions within any window of windowMillis.
 */
public class Limiter {
    private final long windowMillis;
    private final int maxActions;
    private final ArrayDeque<Long> times = new ArrayDeque<>();

    public Limiter(long windowMillis, int maxActions) {
        this.windowMillis = windowMillis;
        this.maxActions = maxActions;
    }

    /** True, and the action is counted, while the window still has room. */
    public synchronized boolean canAction() {
        long now = SystemClock.elapsedRealtime();
        while (!times.isEmpty() && now - times.peekFirst() >= windowMillis) {
            times.pollFirst();
        }
        if (times.size() >= maxActions) {
            return false;
        }
        times.addLast(now);
        return true;
    }
}
