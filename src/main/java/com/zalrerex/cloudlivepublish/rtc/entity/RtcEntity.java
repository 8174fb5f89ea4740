/*
 * Holds the app ID, channel name, token and xid needed to join a co-hosting channel, built from a
 * JSON string.
 */
package com.zalrerex.cloudlivepublish.rtc.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * 连麦实体类
 */

public class RtcEntity {
    private String appID;           //APPID
    private String channel;         //房间名称
    private String channelKey;      //token
    private String xid;

    /**
     * Returns null for a null or empty string. Otherwise Gson fills the fields whose names match
     * JSON keys and leaves the rest null; malformed JSON throws.
     */
    public static RtcEntity objectFromData(String str) {
        if(TextUtils.isEmpty(str)) {
            return null;
        }
        return new Gson().fromJson(str, RtcEntity.class);
    }

    public String getAppID() {
        return appID;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public String getXid() {
        return xid;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
