package com.zalrerex.sdk.event;

/**
 * Told when this member was kicked out of the room.
 */
public interface OnMemberKickListener {
    void onMemberKick();
}
