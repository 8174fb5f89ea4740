/*
 * Turns incoming rtc:* events and the initial camera snapshot into calls on four optional
 * listeners: status (open/close), stage membership, draw power and media. Listeners are installed
 * by setters and cleared by release, and every dispatch path checks its listener for null, so
 * events arriving before setup or after release are dropped. Whether an event concerns the local
 * user is decided by comparing the payload xid with MtConfig.xid, and that flag decides whether
 * stage-down and media events reach listeners.
 */
package com.zalrerex.sdk.rtc;

import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;

import org.json.JSONObject;

/**
 * 解析音视频相关命令
 */

public class RtcParser {
    private OnInnerRtcStatusListener onInnerRtcStatusListener;

    private OnInnerRtcListener mOnRtcListener;

    private OnInnerDrawPowerListener onInnerDrawPowerListener;

    private OnRtcMediaListener mOnRtcMediaListener;

    public void setOnInnerPlatformModeListener(OnInnerRtcStatusListener onInnerRtcStatusListener) {
        this.onInnerRtcStatusListener = onInnerRtcStatusListener;
    }

    public void setOnInnerRtcListener(OnInnerRtcListener mOnRtcListener) {
        this.mOnRtcListener = mOnRtcListener;
    }

    public void setOnInnerRtcMediaListener(OnRtcMediaListener mOnRtcMediaListener) {
        this.mOnRtcMediaListener = mOnRtcMediaListener;
    }

    /**
     * 初始化rtc相关数据
     * @param info
     */
    public void init(UserCameraInfo info){
        if (info == null) return;
        // Any non-empty status other than "stop" signals open; an empty or null status sends
        // nothing, and init never sends onClose.
        String status = info.getStatus();
        if (!TextUtils.isEmpty(status)){
            if (!"stop".equals(status)){
                if (onInnerRtcStatusListener != null) onInnerRtcStatusListener.onOpen();//通知开始
            }
        }

        int drawPower = info.getDrawPower();//获取自己是否有画笔权限
        if (drawPower != 0){
            // Integer.parseInt throws NumberFormatException if MtConfig.xid is not a decimal
            // integer, so init needs a numeric local id whenever draw power is non-zero.
            if (onInnerDrawPowerListener != null)
                onInnerDrawPowerListener.receiveDrawPower(Integer.parseInt(MtConfig.xid), drawPower, true);//通知获得画笔权限
        }

    }

    /**
     * rtc解析
     * @param event
     * @param json
     */
    public void parse(String event, JSONObject json) {
        if (TextUtils.isEmpty(event)) return;
        dispatch(event, json);
    }

    private void dispatch(String event, JSONObject data) {
        // Computed before the switch for every event; a null payload or one without xid counts as
        // not me.
        boolean isMe = isMe(data);//是否是自己
        switch (event) {
            case "rtc:start":
                //会议室状态发生变化，rtc可以开启
                if (onInnerRtcStatusListener == null) return;
                onInnerRtcStatusListener.onOpen();
                break;
            case "rtc:stop":
                //会议室状态发生变化，rtc必须关闭
                //权限关闭
                closeWhiteboardDrawPower();
                if (onInnerRtcStatusListener == null) return;
                onInnerRtcStatusListener.onClose();
                break;
            case "rtc:up":
                if (data == null) return;
                RtcUserEntity entity = RtcUserEntity.parseData(data.toString());
                if (mOnRtcListener == null) return;
                mOnRtcListener.onUp(isMe, entity);
                break;
            case "rtc:down":
                // For the local user only draw power is revoked and onDown is not called, so
                // onDown always receives isMe false.
                if (isMe) {
                    //收回画笔权限
                    closeWhiteboardDrawPower();
                    return;
                }
                if (mOnRtcListener == null || data == null) return;
                entity = RtcUserEntity.parseData(data.toString());
                mOnRtcListener.onDown(isMe, entity);
                break;
            case "rtc:kick":
                // Unlike rtc:down, a kick of the local user both revokes draw power and still
                // reaches onKicked with isMe true.
                if (isMe) {
                    //收回画笔权限
                    closeWhiteboardDrawPower();
                }
                if (mOnRtcListener == null || data == null) return;
                entity = RtcUserEntity.parseData(data.toString());
                mOnRtcListener.onKicked(isMe, entity);
                break;
            case "rtc:power":
                //分发画笔权限
                drawPowerDispatch(data);
                break;
            case "rtc:media":
                //分发音视频操作
                mediaDispatch(isMe, data);
                break;
        }
    }

    private void closeWhiteboardDrawPower() {
        // Revocation passes xid -1 with have false rather than the local id.
        if (onInnerDrawPowerListener != null)
            onInnerDrawPowerListener.receiveDrawPower(-1, 2, false);//收回画笔权限
    }

    private void drawPowerDispatch(JSONObject data) {
        if (data == null) return;
        // Missing fields default to -1 and are still forwarded, so the listener must tolerate xid
        // -1.
        int xid = data.optInt("xid", -1);
        int role = data.optInt("job", -1);

        if (onInnerDrawPowerListener != null)
            onInnerDrawPowerListener.receiveDrawPower(xid, role, true);//通知获得画笔权限
    }

    private void mediaDispatch(boolean isMe, JSONObject data) {
        if (mOnRtcMediaListener == null || data == null) return;
        int job = data.optInt("job", -1);
        int xid = data.optInt("xid", -1);
        int status = data.optInt("status", 0);
        // The local user's own events with status 10 or 11 are dropped; other statuses for self
        // and every status for others pass through.
        if (isMe && (status == 10 || status == 11)) return;
        // Jobs 1 to 4 map to open video, close video, open audio and close audio; any other job,
        // including the default -1, is ignored.
        switch (job) {
            case 1:
                mOnRtcMediaListener.onOpenVideo(xid, isMe, status);
                break;
            case 2:
                mOnRtcMediaListener.onCloseVideo(xid, isMe, status);
                break;
            case 3:
                mOnRtcMediaListener.onOpenAudio(xid, isMe, status);
                break;
            case 4:
                mOnRtcMediaListener.onCloseAudio(xid, isMe, status);
                break;
        }
    }

    private boolean isMe(JSONObject data) {
        if (data == null) return false;
        // optString yields an empty string when xid is absent and converts a numeric xid to text,
        // so {"xid":42} matches a MtConfig.xid of "42".
        String xid = data.optString("xid");
        return !TextUtils.isEmpty(xid) && MtConfig.xid.equals(xid);
    }

    public void setOnInnerDrawPowerListener(OnInnerDrawPowerListener onInnerDrawPowerListener) {
        this.onInnerDrawPowerListener = onInnerDrawPowerListener;
    }

    public void release() {
        // After this, parse and init still run but reach no listener until the setters are called
        // again.
        onInnerDrawPowerListener = null;
        onInnerRtcStatusListener = null;
        mOnRtcListener = null;
        mOnRtcMediaListener = null;
    }

    /**
     * 内部rtc事件监听
     */
    public interface OnInnerRtcListener {
        //用户上台
        void onUp(boolean isMe, RtcUserEntity data);

        //用户下台
        void onDown(boolean isMe, RtcUserEntity data);

        //踢出用户
        void onKicked(boolean isMe, RtcUserEntity data);
    }

    public interface OnInnerRtcStatusListener {
        void onOpen();

        void onClose();
    }

    /**
     * 内部rtc音视频操作事件监听
     */
    public interface OnRtcMediaListener {
        /**
         * 打开视频回调
         *
         * @param xid
         * @param isMe 是不是自己操作的
         * @param status 状态码
         */
        void onOpenVideo(int xid, boolean isMe, int status);

        /**
         * 关闭视频回调
         *
         * @param xid
         * @param isMe 是不是自己操作的
         * @param code
         */
        void onCloseVideo(int xid, boolean isMe, int code);

        /**
         * 打开音频回调
         *
         * @param xid
         * @param isMe 是不是自己操作的
         * @param status 状态码
         */
        void onOpenAudio(int xid, boolean isMe, int status);

        /**
         * 关闭音频回调
         *
         * @param xid
         * @param isMe 是不是自己操作的
         * @param code
         */
        void onCloseAudio(int xid, boolean isMe, int code);
    }

    public interface OnInnerDrawPowerListener {
        void receiveDrawPower(int xid, int level, boolean have);
    }
}
