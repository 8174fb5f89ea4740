package com.renrarix.android.eduonline.vm.course.entity;

import com.renrarix.android.eduonline.vm.BaseEntity;

/**
 * TalkPlus教室：主机、教室号、老师（主席）密码与学生密码
 */
public class VelmeRenEntity extends BaseEntity {

    private String host;

    private String roomId;

    private String chairmanpwd;

    private String confuserpwd;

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

    public String getChairmanpwd() {
        return chairmanpwd;
    }

    public void setChairmanpwd(String chairmanpwd) {
        this.chairmanpwd = chairmanpwd;
    }

    public String getConfuserpwd() {
        return confuserpwd;
    }

    public void setConfuserpwd(String confuserpwd) {
        this.confuserpwd = confuserpwd;
    }
}
