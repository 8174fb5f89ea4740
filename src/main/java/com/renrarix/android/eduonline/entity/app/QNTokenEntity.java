package com.renrarix.android.eduonline.entity.app;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonEntity;

/**
 * An upload token for the file store and the key the file is to be stored under.
 */
public class QNTokenEntity extends JsonEntity {

    private String key = "";
    private String token = "";

    public String getKey() {
        return key;
    }

    public String getToken() {
        return token;
    }

    @Override
    public Object toObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("key", key);
            json.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void parseJsonString(String jsonString) throws JSONException {
        super.parseJsonString(jsonString);

        JSONObject json = new JSONObject(jsonString);
        if (!json.isNull("key"))
            this.key = json.getString("key");
        if (!json.isNull("token"))
            this.token = json.getString("token");
    }
}
