/* Stand-in for the Netless whiteboard SDK (not served): which recorded room a replay plays, from when and how long (ms). */
package com.herewhite.sdk.domain;

public class PlayerConfiguration {
    private final String room;
    private final String roomToken;
    private long duration;
    private long beginTimestamp;

    public PlayerConfiguration(String room, String roomToken) {
        this.room = room;
        this.roomToken = roomToken;
    }

    public String getRoom() {
        return room;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setBeginTimestamp(long beginTimestamp) {
        this.beginTimestamp = beginTimestamp;
    }
}
