package com.zalrerex.sdk.rtc.entity;

/**
 * The viewer's co-host state: whether the room brings appliers up on its own (autoUp 1), and
 * the viewer's apply status (ApplyStatus).
 */
public class RtcInfo {
    public int autoUp;
    public int userApplyStatus;
}
