package com.zalrerex.whiteboard.config;

import java.util.List;

/**
 * Whiteboard settings shared by the view, the commands and the SDKs.
 */
public class WBConfig {
    /** The next id a drawn shape or picture gets in its command. */
    public static int DRAW_ID = 1;
    /** Pages with a pid above this are blank whiteboards; below it, document pages. */
    public static final int WHITEBOARD_PID = 10000;
    /** View pixels per command unit; command coordinates are view coordinates divided by it. */
    public static float cmdDrawRatio = 1f;
    /** Whether the live is on, so drawing sends commands. */
    public static boolean isLiving = false;
    /** The API host groups of the room. */
    public static List<List<String>> hostGroup;
}
