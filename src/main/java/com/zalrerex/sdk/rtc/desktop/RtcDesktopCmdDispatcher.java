/*
 * Turns desktop-sharing command JSON into start and stop calls on an IRtcDesktop. Normally parser
 * acts only when field t is 151, starting on c "0|2" and stopping on c "2|0". In delay mode the
 * first command is not executed: parser only records whether a start is pending, then leaves delay
 * mode. A later startRtcDesktop call replays that recorded start once, and reset clears both
 * flags.
 */
package com.zalrerex.sdk.rtc.desktop;

import android.text.TextUtils;

import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.rtc.interfaces.IRtcDesktop;

import org.json.JSONObject;

/**
 * 桌面分享指令处理
 */
public class RtcDesktopCmdDispatcher {
    /**
     * When true, the next parser call only records state instead of acting; parser turns this off
     * after that one call.
     */
    private boolean isDelayExecute = false;
    //是否有待开启的桌面分享
    private boolean isStartDesktop = false;
    private IRtcDesktop rtcDesktop;

    public RtcDesktopCmdDispatcher() {

    }

    public RtcDesktopCmdDispatcher(IRtcDesktop rtcDesktop, boolean isDelayExecute) {
        this.rtcDesktop = rtcDesktop;
        this.isDelayExecute = isDelayExecute;
    }

    public void setRtcDesktop(IRtcDesktop rtcDesktop) {
        this.rtcDesktop = rtcDesktop;
    }

    /**
     * rtc桌面分享指令
     *
     * @param json 分享指令
     */
    public void parser(JSONObject json) {
        if (isDelayExecute) {
            //如果是延迟执行，只记录第一次获取到的桌面状态，稍后再执行
            isDelayExecute = false;
            final String cmd = json.optString("c", "");
            // Any non-empty c other than the stop pair counts as a pending start, whatever t is:
            // "0|2" gives true, while "" or "2|0" gives false.
            isStartDesktop = !TextUtils.isEmpty(cmd) && !"2|0".equals(cmd);
            return;
        }
        rtcDesktopParser(json);
    }

    /**
     * 桌面分享消息解析
     */
    private void rtcDesktopParser(JSONObject json) {
        if (json == null || rtcDesktop == null) {
            return;
        }
        int type = json.optInt("t");
        final String cmd = json.optString("c", "");
        // Any other t, or any other c value, is ignored without a call.
        if (type == 151 && !TextUtils.isEmpty(cmd)) {
            //桌面分享开启
            if ("0|2".equals(cmd)) {
                ZalreRexLogger.i("rtc 桌面分享开启");
                rtcDesktop.startRtcDesktop();
            } else if ("2|0".equals(cmd)) {
                //桌面分享关闭
                ZalreRexLogger.i("rtc 桌面分享关闭");
                rtcDesktop.stopRtcDesktop();
            }
        }
    }

    public void setIsDelayExecute(boolean isDelayExecute) {
        this.isDelayExecute = isDelayExecute;
    }

    public boolean getIsStartDesktop() {
        return isStartDesktop;
    }

    public void setIsStartDesktop(boolean isStartDesktop) {
        this.isStartDesktop = isStartDesktop;
    }

    /**
     * 开启延迟执行时记录下的桌面分享
     */
    public void startRtcDesktop() {
        // Runs at most once per recorded start, because the flag is cleared right after the call.
        if (!isStartDesktop || rtcDesktop == null) {
            return;
        }
        rtcDesktop.startRtcDesktop();
        isStartDesktop = false;
    }

    public void reset() {
        isDelayExecute = false;
        isStartDesktop = false;
    }
}
