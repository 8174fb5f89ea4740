package com.zalrerex.sdk.data;

import com.zalrerex.sdk.module.ChatEntity;

import java.util.List;

/**
 * The playback's timed chat messages: kept in blocks by PlaybackDataBlockAction, which follows
 * the play time set here.
 */
public class PlaybackDataManage {
    private static PlaybackDataManage instance;
    private final PlaybackDataBlockAction<ChatEntity> chatAction = new PlaybackDataBlockAction<>();

    public static synchronized PlaybackDataManage getInstance() {
        if (instance == null) {
            instance = new PlaybackDataManage();
        }
        return instance;
    }

    public void appendChats(List<ChatEntity> chats) {
        if (chats != null && !chats.isEmpty()) {
            chatAction.appendList(chats);
        }
    }

    /** The play time, seconds. */
    public void setCurrentTime(int time) {
        chatAction.setCurrentTime(time);
    }

    public void release() {
        chatAction.clear();
    }
}
