package com.zalrerex.sdk.presenter.live;

import android.text.TextUtils;

import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.presenter.VideoCmdParser;
import com.zalrerex.sdk.presenter.WhiteboardCmdParser;
import com.zalrerex.sdk.rtc.desktop.RtcDesktopCmdDispatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes the live's commands (one JSON command or an array of them): "start" and "stop" to the
 * live, camera commands to the video parser, the rest to the whiteboard parser. Commands carrying
 * a number ("n") that was already handled are skipped while commands are kept in sync (a class
 * start begins a new numbering); video commands can be held back (e.g. while co-hosting shows
 * the video itself).
 */
public class LiveCmdDispatcher {
    private static final int DESKTOP_SHARE = 151;
    private final LiveOperatorsDispatcher liveOperatorsDispatcher;
    private final VideoCmdParser videoCmdParser;
    private final WhiteboardCmdParser whiteboardCmdParser;
    private boolean isCmdSync = true;
    private boolean interceptVideoCmd = false;
    private int lastCmdNum = 0;
    private RtcDesktopCmdDispatcher rtcDesktopCmdDispatcher;
    /** The room's live mode ("3" normal, "6" mixed with co-hosting). */
    private String modeType = "3";

    public LiveCmdDispatcher(LiveOperatorsDispatcher liveOperatorsDispatcher, VideoCmdParser videoCmdParser, WhiteboardCmdParser whiteboardCmdParser) {
        this.liveOperatorsDispatcher = liveOperatorsDispatcher;
        this.videoCmdParser = videoCmdParser;
        this.whiteboardCmdParser = whiteboardCmdParser;
    }

    /**
     * @param isLive      the command arrived live (a start or stop then changes the live)
     * @param isPlayback  the command is replayed from a playback timeline
     */
    public void receiverCmd(String msg, boolean isLive, boolean isPlayback) {
        if (TextUtils.isEmpty(msg)) return;
        try {
            String text = msg.trim();
            if (text.startsWith("[")) {
                JSONArray array = new JSONArray(text);
                for (int i = 0; i < array.length(); i++) {
                    Object item = array.get(i);
                    dispatch(item instanceof JSONObject ? (JSONObject) item : new JSONObject(item.toString()), isLive);
                }
            } else {
                dispatch(new JSONObject(text), isLive);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void dispatch(JSONObject cmd, boolean isLive) {
        int num = cmd.optInt("n", 0);
        String type = cmd.optString("t");
        if ("start".equals(type)) {
            // A class start begins a new numbering.
            lastCmdNum = num;
            if (isLive && liveOperatorsDispatcher != null) liveOperatorsDispatcher.liveStart(cmd);
            return;
        }
        if (isCmdSync && num > 0) {
            if (num <= lastCmdNum && isLive) return;
            lastCmdNum = Math.max(lastCmdNum, num);
        }
        if ("stop".equals(type)) {
            if (isLive && liveOperatorsDispatcher != null) liveOperatorsDispatcher.liveStop();
            return;
        }
        int t = cmd.optInt("t", -1);
        if (t == DESKTOP_SHARE && rtcDesktopCmdDispatcher != null) {
            rtcDesktopCmdDispatcher.parser(cmd);
            return;
        }
        if (VideoCmdParser.isVideoCmd(t)) {
            if (!interceptVideoCmd && videoCmdParser != null) videoCmdParser.parse(cmd);
            return;
        }
        if (whiteboardCmdParser != null) whiteboardCmdParser.parse(cmd);
    }

    /** Co-host desktop shares (command 151) go to this dispatcher. */
    public void setRtcDestopDispatcher(RtcDesktopCmdDispatcher dispatcher) {
        rtcDesktopCmdDispatcher = dispatcher;
    }

    public void setModeType(String modeType) {
        this.modeType = modeType;
    }

    public void setIsCmdSync(boolean isCmdSync) {
        this.isCmdSync = isCmdSync;
    }

    public void setIsInterceptVideoCmd(boolean intercept) {
        interceptVideoCmd = intercept;
    }

    public void reset() {
        lastCmdNum = 0;
    }

    public void release() {
        reset();
    }
}
