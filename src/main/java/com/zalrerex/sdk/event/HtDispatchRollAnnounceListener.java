package com.zalrerex.sdk.event;

import org.json.JSONObject;

/**
 * Receives the scrolling announcement ("announce:roll").
 */
public interface HtDispatchRollAnnounceListener {
    void receiveRollAnnounce(JSONObject data);
}
