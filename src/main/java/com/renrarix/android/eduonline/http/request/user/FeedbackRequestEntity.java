/*
 * Carries a user id and feedback text, which toObject writes as "userId" and "content" and
 * parseJsonString fills back.
 */
package com.renrarix.android.eduonline.http.request.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class FeedbackRequestEntity implements JsonParser {
    private String userId = "";
    private String content = "";

    public FeedbackRequestEntity(String userId, String content) {
        this.userId = userId;
        this.content = content;
    }

    @Override
    public Object toObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The parameter named content shadows the field, so the field must be reached as this.content.
     * Keys that are absent or JSON null keep their earlier values.
     */
    @Override
    public void parseJsonString(String content) throws JSONException {
        JSONObject json = new JSONObject(content);
        if (!json.isNull("userId")) {
            this.userId = json.getString("userId");
        }
        if (!json.isNull("content")) {
            this.content = json.getString("content");
        }
    }
}
