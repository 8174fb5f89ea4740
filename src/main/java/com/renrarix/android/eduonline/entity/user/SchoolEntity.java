package com.renrarix.android.eduonline.entity.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonEntity;

/**
 * A school a student can choose.
 */
public class SchoolEntity extends JsonEntity {

    private String id = "";
    private String name = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public Object toObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void parseJsonString(String content) throws JSONException {
        super.parseJsonString(content);

        JSONObject json = new JSONObject(content);
        if (!json.isNull("id")) {
            this.id = json.getString("id");
        }
        if (!json.isNull("name")) {
            this.name = json.getString("name");
        }
    }
}
