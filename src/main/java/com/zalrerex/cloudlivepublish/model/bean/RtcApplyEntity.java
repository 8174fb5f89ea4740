/*
 * Parsed request from a user to join the real-time stream, carrying room, user and status fields.
 * Identity rests on xid alone, so lists and hash sets treat two requests with the same xid as one
 * entry.
 */
package com.zalrerex.cloudlivepublish.model.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

public class RtcApplyEntity{
    /**
     * roomid : 1
     * uid : 12345
     * nickname : 测试用户
     * status : waiting
     * role : student
     * xid : 12345
     */

    private int roomid;
    private String uid;
    private String nickname;
    private String status;
    private String role;
    private int xid;
    private int time;

    public static RtcApplyEntity parseData(String data){
        // Null or empty input gives null rather than an exception, so callers must check the
        // result.
        if(TextUtils.isEmpty(data)) return null;
        return new Gson().fromJson(data,RtcApplyEntity.class);
    }
    @Override
    public boolean equals(Object obj) {

        // Only xid is compared: two entries with xid 5 but different status or nickname are equal,
        // so List.contains or remove matches any entry with that xid.
        if(obj != null && obj instanceof RtcApplyEntity){
            if(xid == ((RtcApplyEntity)obj).getXid())
                return true;
        }
        return false;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRole() {
        return role;
    }

    public int getRoomid() {
        return roomid;
    }

    public String getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public int getXid() {
        return xid;
    }

    @Override
    public int hashCode() {
        return xid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setXid(int xid) {
        this.xid = xid;
    }
}
