/*
 * Represents one user in a co-hosting call, parsed from JSON with Gson. It carries video and audio
 * state codes, a draw-pen power code, and a check against the logged-in user from DataRepository.
 * RtcUserCacher changes these objects in place.
 */
package com.zalrerex.cloudlivepublish.rtc.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalrerex.cloudlivepublish.model.DataRepository;

import java.io.Serializable;

/**
 * RTC上麦用户
 */

public class RtcUserEntity implements Serializable {
    private static final long serialVersionUID = 3022150523425759779L;
    private String nickname;
    private String role;
    private int score;
    private int time;
    private String uid;
    /**
     * The default 11 counts as open, so JSON without video or audio keys parses as open. Gson
     * builds the object through the implicit no-arg constructor, so these initializers run.
     */
    private int video = 11;  //11或1：视频打开
    private int audio = 11;  //11或1：音频打开
    private int xid;
    /**
     * The default 2 means no pen until a grant sets 1.
     */
    private int drawPower = 2;          //1：有权限画笔 2：没有权限画笔

    /**
     * Returns null for null or empty input; Gson throws on malformed JSON.
     */
    public static RtcUserEntity parseData(String str) {
        if(TextUtils.isEmpty(str)) {
            return null;
        }
        return new Gson().fromJson(str, RtcUserEntity.class);
    }
    public int getAudio() {
        return audio;
    }

    public int getDrawPower() {
        return drawPower;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRole() {
        return role;
    }

    public int getScore() {
        return score;
    }

    public int getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public int getVideo() {
        return video;
    }

    public int getXid() {
        return xid;
    }

    /**
     * 上麦用户的音频是否打开
     *
     * @return
     */
    public boolean isAudioOpen() {
        // Only 11 and 1 count as open; any other code reads as closed.
        return audio == 11 || audio == 1;
    }

    public boolean isMe() {
        if(DataRepository.getUser() == null) {
            return false;
        }
        // Compares the logged-in user's string xid with this int written in decimal, so xid 42
        // matches "42" but not "042".
        return DataRepository.getUser().xid.equals(String.valueOf(xid));
    }

    /**
     * 上麦用户的视频是否打开
     *
     * @return
     */
    public boolean isVideoOpen() {
        return video == 11 || video == 1;
    }

    public void setAudio(int audio) {
        this.audio = audio;
    }

    public void setDrawPower(int drawPower) {
        this.drawPower = drawPower;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public void setXid(int xid) {
        this.xid = xid;
    }
}
