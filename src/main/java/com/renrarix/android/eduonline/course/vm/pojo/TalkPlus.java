package com.renrarix.android.eduonline.course.vm.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * TalkPlus房间信息和回放列表；字段默认非空，部分返回也能读取
 */
public class TalkPlus {

    private String host = "";
    private String roomId = "";
    private String password = "";
    private String role = "";
    private List<TalkPlusRecord> recordlist = new ArrayList<>();

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public List<TalkPlusRecord> getRecordlist() {
        return recordlist;
    }

    public void setRecordlist(List<TalkPlusRecord> recordlist) {
        this.recordlist = recordlist;
    }
}
