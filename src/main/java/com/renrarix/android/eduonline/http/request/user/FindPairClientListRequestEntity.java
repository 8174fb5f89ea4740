/*
 * Carries a user id and a type string, written to JSON as "userId" and "type" and read back the
 * same way.
 */
package com.renrarix.android.eduonline.http.request.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class FindPairClientListRequestEntity implements JsonParser {
    private String userId = "";
    private String type = "";

    public FindPairClientListRequestEntity(String userId, String type) {
        this.userId = userId;
        this.type = type;
    }

    @Override
    public Object toObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Each key is read only when present and not JSON null, so a partial string such as
     * {"type":"x"} updates type and leaves userId unchanged.
     */
    @Override
    public void parseJsonString(String content) throws JSONException {
        JSONObject json = new JSONObject(content);
        if (!json.isNull("userId")) {
            this.userId = json.getString("userId");
        }
        if (!json.isNull("type")) {
            this.type = json.getString("type");
        }
    }
}
