/*
 * Extends the user JSON mapping with a mainId field, added on top of the keys the UserEntity base
 * reads and writes.
 */
package com.renrarix.android.eduonline.entity.user;

import org.json.JSONException;
import org.json.JSONObject;

public class FatherEntity extends UserEntity {

    /**
     * Has no initializer, so it stays null when the JSON lacks the key.
     */
    private String mainId;

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    @Override
    public Object toObject() {
        JSONObject jsonObject = (JSONObject) super.toObject();

        try {
            // JSONObject.put with a null value removes the key, so a null mainId leaves mainId out
            // of the output.
            jsonObject.put("mainId", mainId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public void parseJsonString(String json) throws JSONException {
        super.parseJsonString(json);

        JSONObject jsonObject = new JSONObject(json);

        if (!jsonObject.isNull("mainId")) {
            this.mainId = jsonObject.getString("mainId");
        }
    }

}
