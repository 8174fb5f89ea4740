/*
 * Carries a single token, which toObject writes to JSON under "token" and parseJsonString reads
 * back from a JSON string.
 */
package com.renrarix.android.eduonline.http.request.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class CheckTokenRequestEntity implements JsonParser {
    private String token = "";

    public CheckTokenRequestEntity(String token) {
        this.token = token;
    }

    @Override
    public Object toObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * A missing or JSON-null "token" key leaves the current value in place. Malformed text throws
     * JSONException from the JSONObject constructor.
     */
    @Override
    public void parseJsonString(String content) throws JSONException {
        JSONObject json = new JSONObject(content);
        if (!json.isNull("token")) {
            this.token = json.getString("token");
        }
    }
}
