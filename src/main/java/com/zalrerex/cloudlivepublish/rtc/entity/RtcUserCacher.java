/*
 * Caches the users of a co-hosting session. The host is held on its own, other up-mic users sit in
 * a map keyed by xid, and a list holds the xids registered through addRtcCmd. Lookups and the
 * audio and video updates check the host first, then the map. A user counts as up only when cached
 * and also in that list. Granting draw-pen power to one user sets the previously recorded holder's
 * cached power back to 2.
 */
package com.zalrerex.cloudlivepublish.rtc.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 连麦用户缓存器
 */

public class RtcUserCacher {
    /**
     * A concurrent map, so single gets and puts may come from different threads.
     */
    private final Map<Integer, RtcUserEntity> upUserEntityMap = new ConcurrentHashMap<>();  //上麦用户
    /**
     * Allows duplicates, since only membership is tested. Only clearAll empties it.
     */
    private final List<Integer> rtcViewList = new CopyOnWriteArrayList<>();                 //通过addRtcCmd添加的用户xid
    private RtcUserEntity zhuboEntity;                                                      //主播的实例
    /**
     * -1 means no holder is recorded.
     */
    private int drawPowerForLastUserXid = -1;                                               //最近一次拥有画笔权限的用户

    /**
     * 判断xid是否为主播
     *
     * @param xid
     * @return
     */
    private boolean isZhubo(int xid) {
        return zhuboEntity != null && zhuboEntity.getXid() == xid;
    }

    /**
     * 将最近一次拥有画笔权限的用户的权限置为2
     *
     * @param xid
     * @param drawPower
     */
    private void modifyLastUserDrawPower(int xid, int drawPower) {

        // Example with recorded holder 5. Granting to 7 sets user 5 to 2 and records 7. Revoking
        // (2) from 5 just forgets the holder. Granting 1 to the current holder, or revoking from
        // anyone else, leaves the record unchanged.
        if(drawPowerForLastUserXid == xid && drawPower == 2) {
            drawPowerForLastUserXid = -1;

        } else if(drawPowerForLastUserXid != xid && drawPower == 1) {
            RtcUserEntity userEntity = upUserEntityMap.get(drawPowerForLastUserXid);
            if(userEntity != null) {
                userEntity.setDrawPower(2);
            }
            drawPowerForLastUserXid = xid;
        }
    }

    public void addRtcCmd(int xid) {
        rtcViewList.add(xid);
    }

    public void addUpUser(RtcUserEntity entity) {
        if(entity == null) {
            return;
        }
        upUserEntityMap.put(entity.getXid(), entity);
    }

    public void addUpUserMap(Map<Integer, RtcUserEntity> map) {
        upUserEntityMap.putAll(map);
    }

    public void addZhuboEntity(RtcUserEntity entity) {
        zhuboEntity = entity;
    }

    /**
     * Keeps zhuboEntity and the recorded draw-pen holder.
     */
    public void clearAll() {
        clearRtcUpUser();
        rtcViewList.clear();
    }

    public void clearRtcUpUser() {
        upUserEntityMap.clear();
    }

    /**
     * Unlike isUserUp, this does not require the xid to have gone through addRtcCmd.
     */
    public boolean contains(int xid) {
        return (zhuboEntity != null && zhuboEntity.getXid() == xid)
                || (upUserEntityMap != null && upUserEntityMap.containsKey(xid));
    }

    /**
     * 得到所有已上麦用户
     *
     * @return
     */
    public List<RtcUserEntity> getRtcUserEntityList() {
        // The host comes first when present, then the map values. A fresh list is returned, so
        // changing it leaves the cache untouched.
        List<RtcUserEntity> list = new ArrayList<>();
        if(zhuboEntity != null) {
            list.add(zhuboEntity);

        }
        if(upUserEntityMap != null && !upUserEntityMap.isEmpty()) {
            list.addAll(upUserEntityMap.values());

        }

        return list;
    }

    /**
     * 从缓存中得到RtcUserEntity对象，如果是主播得到zhuboEntity，否则为upUserEntityMap中的RtcUserEntity
     *
     * @param xid
     * @return
     */
    public RtcUserEntity getUpUserEntity(int xid) {
        if(isZhubo(xid)) {
            return zhuboEntity;

        } else if(upUserEntityMap != null) {
            return upUserEntityMap.get(xid);

        }

        return null;
    }

    /**
     * 这个用户是否上麦了
     *
     * @param xid
     * @return
     */
    public boolean isUserUp(int xid) {

        // Both conditions are needed: xid 7 put in the map but never passed to addRtcCmd reports
        // false.
        return (upUserEntityMap.containsKey(xid) || isZhubo(xid)) && rtcViewList.contains(xid);
    }

    /**
     * Removes from the map only. The host, the view list and the recorded holder stay as they are.
     * Returns null when the xid was not cached.
     */
    public RtcUserEntity remove(int xid) {

        return upUserEntityMap.remove(xid);
    }

    /**
     * 修改是否打开声音
     *
     * @param xid
     * @param audio
     * @return
     */
    public RtcUserEntity updateAudio(int xid, int audio) {
        RtcUserEntity entity = null;

        if(isZhubo(xid)) {
            zhuboEntity.setAudio(audio);
            entity = zhuboEntity;

        } else {
            entity = upUserEntityMap.get(xid);
            if(entity != null) {
                entity.setAudio(audio);
            }
        }

        return entity;
    }

    /**
     * The recorded holder changes before the lookup, so it changes even when the xid is not
     * cached. The host is never updated here.
     */
    public RtcUserEntity updateDrawPower(int xid, int drawPower) {
        modifyLastUserDrawPower(xid, drawPower);
        RtcUserEntity entity = upUserEntityMap.get(xid);
        if(entity != null) {
            entity.setDrawPower(drawPower);
        }

        return entity;
    }

    /**
     * 修改上麦用户的评分
     *
     * @param xid
     * @param score
     */
    public RtcUserEntity updateScore(int xid, int score) {
        RtcUserEntity entity = upUserEntityMap.get(xid);
        if(entity != null) {
            entity.setScore(score);
        }

        return entity;
    }

    /**
     * 修改是否打开视频
     *
     * @param xid
     * @param video
     * @return
     */
    public RtcUserEntity updateVideo(int xid, int video) {
        RtcUserEntity entity = null;

        if(isZhubo(xid)) {
            zhuboEntity.setVideo(video);
            entity = zhuboEntity;

        } else {
            entity = upUserEntityMap.get(xid);
            if(entity != null) {
                entity.setVideo(video);
            }
        }

        return entity;
    }
}
