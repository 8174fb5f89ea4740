/*
 * Caches the RtcUserEntity of each user who is up, keyed by xid, along with a separately held
 * zhuboEntity and a list of joined ids. Lookups and audio and video updates check zhuboEntity
 * first, then the map. isUserUp needs both an entity and a joined id, while contains checks
 * entities only. Granting draw power 1 to a user sets the previous holder back to 2.
 */
package com.zalrerex.sdk.rtc.entity;

import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 缓存上台人实体类
 */
public class RtcUserCacher {
    private final Map<Integer, RtcUserEntity> upUserEntityMap = new ConcurrentHashMap<>();
    /**
     * Joined ids, kept apart from the entity map; duplicates are kept, since addRtcCmd never
     * checks.
     */
    private final List<Integer> rtcIdList = new CopyOnWriteArrayList<>();
    private RtcUserEntity zhuboEntity;
    /**
     * -1 means no user has been granted draw power yet.
     */
    private int drawPowerForLastUserXid = -1;//上一个获得画笔权限的用户Xid

    /**
     * 记录已加入rtc的用户id
     */
    public void addRtcCmd(int cmd) {
        rtcIdList.add(cmd);
    }

    public void addUpUser(RtcUserEntity rtcUserEntity) {
        if (rtcUserEntity == null) {
            return;
        }
        upUserEntityMap.put(rtcUserEntity.getXid(), rtcUserEntity);
    }

    public void addUpUserMap(Map<Integer, RtcUserEntity> map) {
        upUserEntityMap.putAll(map);
    }

    public void addZhuboEntity(RtcUserEntity zhuboEntity) {
        this.zhuboEntity = zhuboEntity;
    }

    //获取上台人，如果xid是主播，获取主播；如果xid是普通用户，从上台队列中获取
    public RtcUserEntity getUpUserEntity(int xid) {
        if (isZhubo(xid)) {
            return zhuboEntity;
        }
        return upUserEntityMap == null ? null : upUserEntityMap.get(xid);
    }

    public boolean isUserUp(int xid) {
        // Both conditions must hold: a cached entity, or a match with zhuboEntity, plus an id in
        // the joined list. Example: xid 5 in the map but never passed to addRtcCmd gives false.
        return (upUserEntityMap.containsKey(xid) || isZhubo(xid)) && rtcIdList.contains(xid);
    }

    /**
     * 是否为主播
     */
    private boolean isZhubo(int xid) {
        //主播存在，并且xid与主播一致
        return zhuboEntity != null && zhuboEntity.getXid() == xid;
    }

    /**
     * Leaves zhuboEntity, the joined list and the last draw-power xid untouched.
     */
    public void clearRtcUpUser() {
        upUserEntityMap.clear();
    }

    public void clearAll() {
        clearRtcUpUser();
        rtcIdList.clear();
    }

    /**
     * Removes from the map only; the id stays in the joined list.
     */
    public RtcUserEntity remove(int xid) {
        return upUserEntityMap.remove(xid);
    }

    /**
     * 更新摄像头状态
     *
     * @param xid   用户id
     * @param video 摄像头状态
     */
    public RtcUserEntity updateVideo(int xid, int video) {
        if (isZhubo(xid)) {
            zhuboEntity.setVideo(video);
            return zhuboEntity;
        }
        RtcUserEntity userEntity = upUserEntityMap.get(xid);
        if (userEntity != null) {
            userEntity.setVideo(video);
        }
        return userEntity;
    }

    /**
     * 更新音频状态
     *
     * @param xid   用户id
     * @param audio 音频状态
     */
    public RtcUserEntity updateAudio(int xid, int audio) {
        if (isZhubo(xid)) {
            zhuboEntity.setAudio(audio);
            return zhuboEntity;
        }
        RtcUserEntity userEntity = upUserEntityMap.get(xid);
        if (userEntity != null) {
            userEntity.setAudio(audio);
        }
        return userEntity;
    }

    /**
     * 更新积分
     */
    public RtcUserEntity updateScore(int xid, int score) {
        // Unlike the audio and video updates, zhuboEntity is not checked, so its xid gets null
        // unless it is also in the map.
        RtcUserEntity userEntity = upUserEntityMap.get(xid);
        if (userEntity != null) {
            userEntity.setScore(score);
        }
        return userEntity;
    }

    /**
     * 更新画笔权限
     */
    public RtcUserEntity updateDrawPower(int xid, int drawPower) {
        // Runs before the update, so the previous holder is revoked before the new one is set.
        // Example: 3 holds it, granting 8 sets 3 to 2 and records 8.
        modifyLastUserDrawPower(xid, drawPower);
        RtcUserEntity userEntity = upUserEntityMap.get(xid);
        if (userEntity != null) {
            userEntity.setDrawPower(drawPower);
        }
        return userEntity;
    }

    /**
     * 授予新用户画笔权限时，收回上一个用户的画笔权限，并记录新用户
     */
    private void modifyLastUserDrawPower(int xid, int drawPower) {
        if ((drawPowerForLastUserXid != -1) && drawPower == 1) {
            RtcUserEntity lastUserEntity = upUserEntityMap.get(drawPowerForLastUserXid);
            if (lastUserEntity != null) {
                lastUserEntity.setDrawPower(2);
            }
        }

        // Any value other than 1 leaves the recorded holder unchanged.
        if (drawPower == 1) {
            this.drawPowerForLastUserXid = xid;
        }

    }

    public boolean contains(int xid) {
        // Ignores the joined list, so this can be true while isUserUp is false.
        return (zhuboEntity != null && zhuboEntity.getXid() == xid) || (upUserEntityMap != null && upUserEntityMap.containsKey(xid));
    }
}
