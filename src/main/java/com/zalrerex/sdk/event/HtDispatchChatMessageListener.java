package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.ChatEntity;

/**
 * Receives each public chat message of the room.
 */
public interface HtDispatchChatMessageListener {
    void receiveChatMessage(ChatEntity chatEntity);
}
