package com.zalrerex.sdk.event;

import org.json.JSONObject;

/**
 * Receives the start and result of a lottery ("lottery:start", "lottery:stop").
 */
public interface HtLotteryListener {
    void lotteryStart();

    void lotteryStop(JSONObject result);
}
