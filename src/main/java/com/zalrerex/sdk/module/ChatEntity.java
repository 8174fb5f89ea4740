package com.zalrerex.sdk.module;

import com.zalrerex.sdk.data.TimeInterface;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One public chat message of the room; in a playback its time is the second it was sent at.
 */
public class ChatEntity implements TimeInterface, Serializable {
    private static final long serialVersionUID = 1L;
    private String xid;
    private String nickname;
    private String avatar;
    private String role;
    private String msg;
    private String time;

    public static ChatEntity parse(JSONObject obj) {
        ChatEntity entity = new ChatEntity();
        entity.xid = obj.optString("xid");
        entity.nickname = obj.optString("nickname");
        entity.avatar = obj.optString("avatar");
        entity.role = obj.optString("role");
        entity.msg = obj.optString("msg");
        entity.time = obj.optString("time");
        return entity;
    }

    public String getXid() {
        return xid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRole() {
        return role;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    @Override
    public String getShowTime() {
        return time == null || time.isEmpty() ? "0" : time;
    }
}
