/*
 * Carries a teacher id and a list of student ids, sent as "teacherId" and a "studentIdList" array.
 */
package com.renrarix.android.eduonline.http.request.user;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class DeleteStudentPairRequestEntity implements JsonParser {
    private String teacherId = "";
    /**
     * The caller's list is stored, not copied, so changes on either side are shared. A null list
     * makes toObject throw at size().
     */
    private List<String> studentIds = new ArrayList<>();

    public DeleteStudentPairRequestEntity(String teacherId, List<String> studentIds) {
        this.teacherId = teacherId;
        this.studentIds = studentIds;
    }

    @Override
    public Object toObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("teacherId", teacherId);
            JSONArray ids = new JSONArray();
            // Ids keep their order, e.g. ["a", "b"] becomes "studentIdList": ["a", "b"].
            for (int i = 0; i < studentIds.size(); i++) {
                ids.put(studentIds.get(i));
            }
            json.put("studentIdList", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void parseJsonString(String content) throws JSONException {
        JSONObject json = new JSONObject(content);
        if (!json.isNull("teacherId")) {
            this.teacherId = json.getString("teacherId");
        }
        // Parsed ids are appended, not substituted: a list holding "a" that parses ["b"] ends as
        // ["a", "b"].
        if (!json.isNull("studentIdList")) {
            JSONArray ids = json.getJSONArray("studentIdList");
            for (int i = 0; i < ids.length(); i++) {
                studentIds.add(ids.getString(i));
            }
        }
    }
}
