package com.zalrerex.sdk.consts;

/**
 * What HtSdk plays: a live or a playback.
 */
public enum TFMode {
    LIVE_NORMAL,
    PLAYBACK_NORMAL
}
