/*
 * Carries one user id, which toObject writes as "userId" and parseJsonString reads back from a
 * JSON string.
 */
package com.renrarix.android.eduonline.http.request.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class GetUnreadMsgCountRequestEntity implements JsonParser {
    private String userId = "";

    public GetUnreadMsgCountRequestEntity(String userId) {
        this.userId = userId;
    }

    @Override
    public Object toObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * An absent or JSON-null "userId" leaves the stored id as it was. Text that is not a JSON
     * object throws JSONException.
     */
    @Override
    public void parseJsonString(String content) throws JSONException {
        JSONObject json = new JSONObject(content);
        if (!json.isNull("userId")) {
            this.userId = json.getString("userId");
        }
    }
}
