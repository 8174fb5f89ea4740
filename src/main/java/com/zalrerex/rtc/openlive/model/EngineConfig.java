package com.zalrerex.rtc.openlive.model;

/**
 * The engine's current session: the channel joined, this user's uid and client role.
 */
public class EngineConfig {
    public String mChannel;
    public int mUid;
    public int mClientRole;

    public void reset() {
        mChannel = null;
        mUid = 0;
        mClientRole = 0;
    }
}
