package com.zalrerex.cloudlivepublish.configs;

/**
 * The push SDK's live mode: 3 a normal live (commands go to the live), 5 a co-host (rtc) live.
 */
public class HtConfig {
    public static int modeType = 3;
}
