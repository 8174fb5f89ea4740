package com.renrarix.android.eduonline.room.vm.pojo;

import java.io.Serializable;
import java.util.Date;

/**
 * 房间配置信息
 * <p>
 * Handed to NetlessActivity and NetlessHistoryActivity under "extra_netless". id and teacherId
 * are the Agora uids of this user and of the teacher; channelName is the course id; type is "t"
 * (teacher), "s" (student) or "o" (observer); status is the course status ("1" not started,
 * "2" in progress). url, startTime, endTime and realStartTime are set for a replay only.
 */
public class NetlessInfo implements Serializable {

    private int id;
    private String name;
    private String channelName;
    private int teacherId;
    private String type;
    private String agoraAppId;
    private String roomToken;
    private String roomUuid;
    private String status;
    private int bigClassThreshold;
    private String url;
    private Date startTime;
    private Date endTime;
    private Date realStartTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAgoraAppId() {
        return agoraAppId;
    }

    public void setAgoraAppId(String agoraAppId) {
        this.agoraAppId = agoraAppId;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public void setRoomToken(String roomToken) {
        this.roomToken = roomToken;
    }

    public String getRoomUuid() {
        return roomUuid;
    }

    public void setRoomUuid(String roomUuid) {
        this.roomUuid = roomUuid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getBigClassThreshold() {
        return bigClassThreshold;
    }

    public void setBigClassThreshold(int bigClassThreshold) {
        this.bigClassThreshold = bigClassThreshold;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getRealStartTime() {
        return realStartTime;
    }

    public void setRealStartTime(Date realStartTime) {
        this.realStartTime = realStartTime;
    }
}
