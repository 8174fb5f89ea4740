/*
 * Converts between a top-level JSON array and a list of SchoolEntity, with each element parsed and
 * serialized by SchoolEntity itself.
 */
package com.renrarix.android.eduonline.entity.user;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonEntity;

public class SchoolListEntity extends JsonEntity {

    private List<SchoolEntity> schools;

    public SchoolListEntity() {
        this.schools = new ArrayList<>();
    }

    public List<SchoolEntity> getSchools() {
        return schools;
    }

    public void setSchools(List<SchoolEntity> schools) {
        this.schools = schools;
    }

    @Override
    public Object toObject() {
        JSONArray array = new JSONArray();

        for (int i = 0; i < schools.size(); i++) {
            SchoolEntity school = schools.get(i);
            JSONObject object = (JSONObject) school.toObject();
            array.put(object);
        }

        // Returns a JSONArray rather than a JSONObject, so callers must cast to the array type.
        return array;
    }

    @Override
    public void parseJsonString(String json) throws JSONException {
        super.parseJsonString(json);

        // The input must be a JSON array; an object at the top level throws JSONException.
        JSONArray array = new JSONArray(json);

        for (int i = 0; i < array.length(); i++) {
            SchoolEntity school = new SchoolEntity();
            // getString returns each element's JSON text, which SchoolEntity then parses again.
            school.parseJsonString(array.getString(i));

            // Appends to the current list without clearing it, so parsing twice into one instance
            // keeps the earlier schools as well.
            schools.add(school);
        }
    }
}
