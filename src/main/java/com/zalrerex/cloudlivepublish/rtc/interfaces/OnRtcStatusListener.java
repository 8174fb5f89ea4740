/*
 * Receives notice when the RTC connection is interrupted and when reconnecting succeeds.
 */
package com.zalrerex.cloudlivepublish.rtc.interfaces;

public interface OnRtcStatusListener {
    void onConnectionInterrupted();
    void onReConnectSuccess();
}
