/*
 * Declares RTC session control: opening and closing the session, and bringing up or kicking a user
 * by uid, each answering through a string Callback.
 */
package com.zalrerex.cloudlivepublish.rtc.interfaces;

import com.zalrerex.sdk.event.Callback;

public interface IRtcOperator {
    void openRtc(Callback<String> callback);
    void closeRtc(Callback<String> callback);
    void up(int uid, Callback<String> callback);
    void kick(int uid, Callback<String> callback);
}
