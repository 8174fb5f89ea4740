package com.zalrerex.sdk.data;

/**
 * A block of playback items covering the times startTime..endTime (seconds): length items, kept
 * in memory and cached in a file (fileName in filePath).
 */
public abstract class PlaybackBaseDataBlock {
    protected String fileName;
    protected String filePath;
    protected int startTime;
    protected int endTime;
    protected int length;

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getLength() {
        return length;
    }

    /** Whether time (seconds) falls in this block. */
    public boolean isDataIn(int time) {
        return time >= startTime && time <= endTime;
    }

    protected abstract void cacheToDisk();

    protected abstract void readFromDisk();

    protected abstract void readFromDisk(ReadDataFromDiskCallback callback);

    public abstract void removeFromMemory();
}
