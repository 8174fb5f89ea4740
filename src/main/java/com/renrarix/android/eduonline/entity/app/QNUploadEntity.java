/*
 * Holds a single key string, writing it as {"key": ...} and reading it back from JSON text after
 * the base class has parsed the same text.
 */
package com.renrarix.android.eduonline.entity.app;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonEntity;

public class QNUploadEntity extends JsonEntity {

    private String key = "";

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public Object toObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("key", key);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public void parseJsonString(String jsonString) throws JSONException {
        super.parseJsonString(jsonString);

        JSONObject json = new JSONObject(jsonString);
        // A missing or null key leaves the current value, which starts as "".
        if (!json.isNull("key"))
            this.key = json.getString("key");

    }
}
