package com.zalrerex.sdk.event;

import org.json.JSONObject;

/**
 * Receives votes started and stopped in the room ("vote:new", "vote:pub").
 */
public interface HtVoteListener {
    void voteStart(JSONObject vote);

    void voteStop(JSONObject result);
}
