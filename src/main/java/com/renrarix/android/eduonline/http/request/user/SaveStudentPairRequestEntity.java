/*
 * Carries a teacher id and a mobile number, which toObject writes as "teacherId" and "mobile" and
 * parseJsonString reads back.
 */
package com.renrarix.android.eduonline.http.request.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class SaveStudentPairRequestEntity implements JsonParser {
    private String teacherId = "";
    private String mobile = "";

    public SaveStudentPairRequestEntity(String teacherId, String mobile) {
        this.teacherId = teacherId;
        this.mobile = mobile;
    }

    @Override
    public Object toObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("teacherId", teacherId);
            json.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Keys that are missing or JSON null keep their earlier values, e.g. {"mobile":"123"} changes
     * mobile and leaves teacherId as constructed.
     */
    @Override
    public void parseJsonString(String content) throws JSONException {
        JSONObject json = new JSONObject(content);
        if (!json.isNull("teacherId")) {
            this.teacherId = json.getString("teacherId");
        }
        if (!json.isNull("mobile")) {
            this.mobile = json.getString("mobile");
        }
    }
}
