package com.zalrerex.sdk.event;

import org.json.JSONObject;

/**
 * Receives a socket event the app registered for with on(event, listener).
 */
public interface HtMessageListener {
    void receiveBroadcast(JSONObject data);
}
