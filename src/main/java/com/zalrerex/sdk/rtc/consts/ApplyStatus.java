package com.zalrerex.sdk.rtc.consts;

/**
 * The viewer's co-host application: none, applied (waiting), up (on the stage).
 */
public class ApplyStatus {
    public static final int NONE = 0;
    public static final int APPLY = 1;
    public static final int UP = 2;

    /** The status the room data names ("apply", "up" / "allow"); anything else is NONE. */
    public static int parse(String status) {
        if ("apply".equals(status) || "wait".equals(status)) return APPLY;
        if ("up".equals(status) || "allow".equals(status)) return UP;
        return NONE;
    }
}
