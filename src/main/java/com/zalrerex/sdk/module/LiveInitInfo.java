package com.zalrerex.sdk.module;

import java.util.ArrayList;
import java.util.List;

/**
 * What initialising a live gives: the room, the socket address, the API host group, the plan's
 * modules, the commands that bring a started class up to date and the recent chat.
 */
public class LiveInitInfo {
    private RoomInfo roomInfo;
    private String websocket;
    private List<List<String>> hostGroup = new ArrayList<>();
    private ExtBean ext;
    private ModuleConfig moduleConfig = new ModuleConfig();
    private InitData initData = new InitData();
    private long duration;
    private List<ChatEntity> chatList = new ArrayList<>();
    private com.zalrerex.sdk.rtc.entity.UserCameraInfo userCameraInfo;

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public String getWebsocket() {
        return websocket;
    }

    public void setWebsocket(String websocket) {
        this.websocket = websocket;
    }

    public List<List<String>> getHostGroup() {
        return hostGroup;
    }

    public void setHostGroup(List<List<String>> hostGroup) {
        this.hostGroup = hostGroup;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public ModuleConfig getModuleConfig() {
        return moduleConfig;
    }

    public void setModuleConfig(ModuleConfig moduleConfig) {
        this.moduleConfig = moduleConfig;
    }

    public ModuleConfigHelper getModuleConfigHelper() {
        return new ModuleConfigHelper(moduleConfig);
    }

    public InitData getInitData() {
        return initData;
    }

    public void setInitData(InitData initData) {
        this.initData = initData;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public List<ChatEntity> getChatList() {
        return chatList;
    }

    /** The room's co-host state, or null in a room without co-hosting. */
    public com.zalrerex.sdk.rtc.entity.UserCameraInfo getUserCameraInfo() {
        return userCameraInfo;
    }

    public void setUserCameraInfo(com.zalrerex.sdk.rtc.entity.UserCameraInfo userCameraInfo) {
        this.userCameraInfo = userCameraInfo;
    }

    /**
     * The state of the class: its action ("wait", "start", "stop") and, for a started class, the
     * last page step and the last camera step (each a command as the live sends it).
     */
    public static class InitData {
        private String action = "wait";
        // named for BaseLiveManager.cmdDispatcher, which replays the fields whose names contain "step"
        private String page_step = "";
        private String video_step = "";

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setPageStep(String pageStep) {
            this.page_step = pageStep;
        }

        public void setVideoStep(String videoStep) {
            this.video_step = videoStep;
        }

        public String getVideoStep() {
            return video_step;
        }
    }
}
