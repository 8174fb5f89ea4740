package com.zalrerex.sdk.module;

import org.json.JSONObject;

/**
 * One public chat message of the room.
 */
public class ChatEntity {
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
}
