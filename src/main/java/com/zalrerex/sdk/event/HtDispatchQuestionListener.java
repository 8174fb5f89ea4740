package com.zalrerex.sdk.event;

import org.json.JSONObject;

/**
 * Receives questions and answers of the room ("question:ask", "question:reply").
 */
public interface HtDispatchQuestionListener {
    void receiveQuestion(JSONObject data);
}
