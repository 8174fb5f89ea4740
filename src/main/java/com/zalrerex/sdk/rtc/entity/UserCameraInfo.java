/*
 * Carries one snapshot of camera-related room state: a zhuboEntity, a map of up users keyed by
 * xid, whether the current user is up, status and apply-status strings, autoUp, drawPower and a
 * VideoProfile. It is a plain holder with accessors and no checks.
 */
package com.zalrerex.sdk.rtc.entity;

import com.zalrerex.cloudlivepublish.rtc.entity.VideoProfile;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;
import java.util.Map;

public class UserCameraInfo {
    private RtcUserEntity zhuboEntity;
    private Map<Integer, RtcUserEntity> upUserEntityHashMap;
    private boolean isCurrentUserUp;
    private String status;
    private String userApplyStatus;
    private int autoUp;
    private int drawPower;
    private VideoProfile videoProfile;

    public UserCameraInfo() {
    }

    public VideoProfile getVideoProfile() {
        return videoProfile;
    }

    public void setVideoProfile(VideoProfile videoProfile) {
        this.videoProfile = videoProfile;
    }

    public String getUserApplyStatus() {
        return userApplyStatus;
    }

    public void setUserApplyStatus(String userApplyStatus) {
        this.userApplyStatus = userApplyStatus;
    }

    public RtcUserEntity getZhuboEntity() {
        return zhuboEntity;
    }

    public void setZhuboEntity(RtcUserEntity zhuboEntity) {
        this.zhuboEntity = zhuboEntity;
    }

    public boolean isCurrentUserUp() {
        return isCurrentUserUp;
    }

    public void setCurrentUserUp(boolean currentUserUp) {
        isCurrentUserUp = currentUserUp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAutoUp(int autoUp) {
        this.autoUp = autoUp;
    }

    public int getAutoUp() {
        return autoUp;
    }

    /**
     * Returns the stored map itself, not a copy.
     */
    public Map<Integer, RtcUserEntity> getUpUserEntityHashMap() {
        return upUserEntityHashMap;
    }

    /**
     * Returns null when no map has been set or the xid is absent.
     */
    public RtcUserEntity getUpUserEntity(int toXid) {
        if (upUserEntityHashMap == null) {
            return null;
        }
        return upUserEntityHashMap.get(toXid);
    }

    /**
     * Keeps the caller's map by reference, so clear later empties that same map.
     */
    public void setUpUserEntityHashMap(Map<Integer, RtcUserEntity> upUserEntityHashMap) {
        this.upUserEntityHashMap = upUserEntityHashMap;
    }

    public void setDrawPower(int drawPower) {
        this.drawPower = drawPower;
    }

    public int getDrawPower() {
        return drawPower;
    }

    /**
     * Resets the flag, both strings to empty and draw power to 0. zhuboEntity, autoUp and
     * videoProfile are left as they are, and the map is emptied in place rather than replaced.
     */
    public void clear() {
        isCurrentUserUp = false;
        status = "";
        userApplyStatus = "";
        drawPower = 0;
        if (upUserEntityHashMap != null) {
            upUserEntityHashMap.clear();
        }
    }
}
