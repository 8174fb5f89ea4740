package com.zalrerex.media.player.consts;

/**
 * 播放器状态
 */

public class PlayerStatus {
    /**
     * 播放器状态：停止
     */
    public static final int PLAYER_STATUS_STOP = 0x00;
    /**
     * 播放器状态：播放中
     */
    public static final int PLAYER_STATUS_PLAYING = 0x01;
    /**
     * 播放器状态：暂停
     */
    public static final int PLAYER_STATUS_PAUSE = 0x02;
    /**
     * 播放器状态：错误
     */
    public static final int PLAYER_STATUS_ERROR = 0x03;
    /**
     * 播放器状态：跳转中
     */
    public static final int PLAYER_STATUS_SEEKING = 0x04;
}
