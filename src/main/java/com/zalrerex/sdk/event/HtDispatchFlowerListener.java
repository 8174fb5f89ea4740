package com.zalrerex.sdk.event;

import org.json.JSONObject;

/**
 * Receives the flowers sent in the room ("flower:send").
 */
public interface HtDispatchFlowerListener {
    void receiveFlower(JSONObject data);
}
