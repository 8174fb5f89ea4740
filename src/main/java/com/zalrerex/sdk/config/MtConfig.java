package com.zalrerex.sdk.config;

import android.graphics.drawable.Drawable;

import com.zalrerex.sdk.module.RoomInfo;

import java.util.List;

/**
 * The viewer SDK's global state for the current room: the access token, the user and room ids
 * read from the room data, the play type (1 live, 2 / 3 playback), the live mode and the command
 * that started the current video.
 */
public class MtConfig {
    public static String token = "";
    public static String userAgent = "";
    /** 1 live, 2 playback, 3 live replayed as playback. */
    public static int playType = 1;
    public static boolean isLiving = false;
    /** The room's live mode ("3" normal, "5" rtc, "6" mixed rtc). */
    public static String modeType = "3";
    public static int ctype = -1;
    public static String xid = "0";
    public static String uid = "";
    public static String rid = "";
    public static String pid = "";
    public static String cid = "";
    public static String sessionid = "";
    public static String avatarHost = "";
    public static String defaultAvatar = "";
    public static List<List<String>> hostGroup;
    public static RoomInfo roomInfoBean;
    /** The last camera / desktop command of the live, replayed when the video comes back. */
    public static String videoCmd = "";
    public static Drawable pptLoadFailDrawable;
    public static boolean isCallbackLocalFileNotFound = true;
    /** Interval of the statistics reports, milliseconds. */
    public static long sendDelay = 60 * 1000L;
}
