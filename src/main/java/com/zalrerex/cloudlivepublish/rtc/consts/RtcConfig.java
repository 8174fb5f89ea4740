/*
 * Fixed integer user IDs that tell the host's stream apart from the desktop-sharing stream.
 */
package com.zalrerex.cloudlivepublish.rtc.consts;

public class RtcConfig {
    /**
     * 主播的userId
     */
    public static final int ZHUBO_ID = 1;

    /**
     * 桌面共享的userId
     */
    public static final int DESKTOP_ID = 2;
}
