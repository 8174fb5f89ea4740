package com.zalrerex.sdk.event;

/**
 * Receives the number of members in the room.
 */
public interface HtDispatchRoomMemberNumListener {
    void updateMemberTotal(int total);
}
