/*
 * Tracks camera state in a real-time session: a status string, an autoUp value, zhuboEntity, the
 * users who are up keyed by xid, the video profile and pending applications. Lookups into the
 * up-user map tolerate it never having been set.
 */
package com.zalrerex.cloudlivepublish.model.bean;

import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;
import com.zalrerex.cloudlivepublish.rtc.entity.VideoProfile;

import java.util.List;
import java.util.Map;

public class UserCameraInfo {

    private String status;
    private int autoUp;
    private RtcUserEntity zhuboEntity;
    /**
     * The map object is whichever one was passed to the setter, so changes made here or by the
     * caller show up on both sides.
     */
    private Map<Integer, RtcUserEntity> upUserEntityHashMap;
    private VideoProfile videoProfile;
    private List<RtcApplyEntity> applylist;

    /**
     * Resets only status, autoUp and the up-user entries; zhuboEntity, videoProfile and applylist
     * keep their values, and the map is emptied in place rather than replaced.
     */
    public void clear() {
        status = "";
        autoUp = 0;
        if (upUserEntityHashMap != null) {
            upUserEntityHashMap.clear();
        }
    }

    public List<RtcApplyEntity> getApplylist() {
        return applylist;
    }

    public int getAutoUp() {
        return autoUp;
    }

    public String getStatus() {
        return status;
    }

    public RtcUserEntity getUpUserEntity(int xid) {
        // Returns null both when the map was never set and when xid has no entry.
        if (upUserEntityHashMap == null) {
            return null;
        }
        return upUserEntityHashMap.get(xid);
    }

    public Map<Integer, RtcUserEntity> getUpUserEntityHashMap() {
        return upUserEntityHashMap;
    }

    public VideoProfile getVideoProfile() {
        return videoProfile;
    }

    public RtcUserEntity getZhuboEntity() {
        return zhuboEntity;
    }

    public void setApplylist(List<RtcApplyEntity> applylist) {
        this.applylist = applylist;
    }

    public void setAutoUp(int autoUp) {
        this.autoUp = autoUp;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpUserEntityHashMap(Map<Integer, RtcUserEntity> upUserEntityHashMap) {
        this.upUserEntityHashMap = upUserEntityHashMap;
    }

    public void setVideoProfile(VideoProfile videoProfile) {
        this.videoProfile = videoProfile;
    }

    public void setZhuboEntity(RtcUserEntity zhuboEntity) {
        this.zhuboEntity = zhuboEntity;
    }

}
