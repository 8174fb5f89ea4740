package com.zalrerex.sdk.event;

import org.json.JSONObject;

/**
 * Receives the room notice ("announce:notice").
 */
public interface HtDispatchNoticeListener {
    void receiveNotice(JSONObject data);
}
