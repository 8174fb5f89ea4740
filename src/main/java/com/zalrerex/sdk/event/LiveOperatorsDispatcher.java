package com.zalrerex.sdk.event;

import org.json.JSONObject;

/**
 * The live's state changes, handed from the manager to the SDK.
 */
public interface LiveOperatorsDispatcher {
    void liveStart(JSONObject data);

    void liveStop();

    void onInitSuccess();

    void onInitFail(String reason);
}
