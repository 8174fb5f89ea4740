package com.zalrerex.sdk.module;

import org.json.JSONObject;

/**
 * The room of a live: its title, mode, times (seconds) and the current user.
 */
public class RoomInfo {
    private String liveTitle = "";
    private String modeType = "3";
    private String action = "wait";
    private long nowTime;
    private long startTime;
    private User user = new User();

    public static RoomInfo parse(JSONObject room, JSONObject user) {
        RoomInfo info = new RoomInfo();
        if (room != null) {
            info.liveTitle = room.optString("title");
            info.modeType = room.optString("modeType", "3");
            info.action = room.optString("action", "wait");
            info.startTime = room.optLong("startTime");
            info.nowTime = room.optLong("nowTime");
        }
        if (user != null) {
            info.user.roomid = user.optInt("roomid");
            info.user.pid = user.optString("pid");
            info.user.xid = user.optString("xid", "0");
            info.user.uid = user.optString("uid");
            info.user.sessionid = user.optString("sessionid");
            info.user.nickname = user.optString("nickname");
            info.user.role = user.optString("role");
        }
        return info;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getModeType() {
        return modeType;
    }

    public String getAction() {
        return action;
    }

    public long getNowTime() {
        return nowTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public User getUser() {
        return user;
    }

    /** The member watching. */
    public static class User {
        private int roomid;
        private String pid = "";
        private String xid = "0";
        private String uid = "";
        private String sessionid = "";
        private String nickname = "";
        private String role = "";

        public int getRoomid() {
            return roomid;
        }

        public String getPid() {
            return pid;
        }

        public String getXid() {
            return xid;
        }

        public String getUid() {
            return uid;
        }

        public String getSessionid() {
            return sessionid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRole() {
            return role;
        }
    }
}
