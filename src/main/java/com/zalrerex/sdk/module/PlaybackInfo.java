package com.zalrerex.sdk.module;

import java.util.ArrayList;
import java.util.List;

/**
 * The playback being played: its video addresses by line, its length (seconds) and title.
 */
public class PlaybackInfo {
    private static PlaybackInfo instance;
    private long durationLong;
    private String title = "";
    private final List<String> lineNames = new ArrayList<>();
    private final List<String> videoUrls = new ArrayList<>();

    public static synchronized PlaybackInfo getInstance() {
        if (instance == null) {
            instance = new PlaybackInfo();
        }
        return instance;
    }

    public long getDurationLong() {
        return durationLong;
    }

    public void setDurationLong(long durationLong) {
        this.durationLong = durationLong;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Adds a line (name and video address). */
    public void addLine(String name, String url) {
        lineNames.add(name);
        videoUrls.add(url);
    }

    public List<String> getLineNames() {
        return lineNames;
    }

    public List<String> getVideoUrls() {
        return videoUrls;
    }

    public void destroy() {
        synchronized (PlaybackInfo.class) {
            instance = null;
        }
    }
}
