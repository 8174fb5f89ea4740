/* Stand-in for the Netless whiteboard SDK (not served): a replay of a recorded room. Its schedule
 * time advances with the clock (SystemClock.uptimeMillis) while it plays, is reported through
 * onScheduleTimeChanged every TICK ms on the main thread, and the phase turns to ended at the
 * duration. */
package com.herewhite.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.herewhite.sdk.domain.PlayerPhase;

public class Player {
    private static final long TICK = 500;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::report;
    private final long duration;
    private final AbstractPlayerEventListener listener;
    private PlayerPhase phase = PlayerPhase.waitingFirstFrame;
    /** The schedule time at playingSince (or now, when not playing). */
    private long scheduleTime;
    private long playingSince;

    Player(long duration, AbstractPlayerEventListener listener) {
        this.duration = Math.max(0, duration);
        this.listener = listener;
    }

    public void play() {
        if (phase == PlayerPhase.playing || phase == PlayerPhase.stopped) {
            return;
        }
        if (scheduleTime >= duration) {
            scheduleTime = 0;
        }
        playingSince = SystemClock.uptimeMillis();
        setPhase(PlayerPhase.playing);
        report();
    }

    public void pause() {
        if (phase == PlayerPhase.playing) {
            scheduleTime = now();
            main.removeCallbacks(tick);
            setPhase(PlayerPhase.pause);
        }
    }

    public void stop() {
        scheduleTime = now();
        main.removeCallbacks(tick);
        setPhase(PlayerPhase.stopped);
    }

    public void seekToScheduleTime(long time) {
        if (phase == PlayerPhase.stopped) {
            return;
        }
        scheduleTime = Math.max(0, Math.min(time, duration));
        playingSince = SystemClock.uptimeMillis();
        if (phase == PlayerPhase.playing) {
            report();
        } else {
            long t = scheduleTime;
            main.post(() -> listener.onScheduleTimeChanged(t));
        }
    }

    private long now() {
        if (phase != PlayerPhase.playing) {
            return scheduleTime;
        }
        return Math.min(duration, scheduleTime + SystemClock.uptimeMillis() - playingSince);
    }

    /** Reports the time while playing and schedules the next report, or ends at the duration. */
    private void report() {
        long t = now();
        main.removeCallbacks(tick);
        main.post(() -> listener.onScheduleTimeChanged(t));
        if (t >= duration) {
            scheduleTime = duration;
            setPhase(PlayerPhase.ended);
        } else {
            main.postDelayed(tick, Math.min(TICK, duration - t));
        }
    }

    private void setPhase(PlayerPhase phase) {
        this.phase = phase;
        main.post(() -> listener.onPhaseChanged(phase));
    }
}
