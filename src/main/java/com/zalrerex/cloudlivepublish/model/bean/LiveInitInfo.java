/*
 * Holds what is gathered when a live session starts, namely the init data, the room info and the
 * user camera state, as a plain container with no logic of its own.
 */
package com.zalrerex.cloudlivepublish.model.bean;

public class LiveInitInfo {

    private InitDataBean initData;
    private RoomInfo roomInfo;
    private UserCameraInfo mUserCameraInfo;

    public InitDataBean getInitData() {
        return initData;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setInitData(InitDataBean initData) {
        this.initData = initData;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public UserCameraInfo getUserCameraInfo() {
        return mUserCameraInfo;
    }

    public void setUserCameraInfo(UserCameraInfo userCameraInfo) {
        mUserCameraInfo = userCameraInfo;
    }
}
