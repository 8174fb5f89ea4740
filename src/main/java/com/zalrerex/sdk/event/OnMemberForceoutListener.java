package com.zalrerex.sdk.event;

/**
 * Told when the same account logged in elsewhere and this member was forced out.
 */
public interface OnMemberForceoutListener {
    void OnMemberForceout();
}
