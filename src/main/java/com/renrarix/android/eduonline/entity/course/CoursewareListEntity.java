/*
 * Holds an ordered list of CoursewareEntity and converts it to and from a JSON array;
 * CoursewareFolderEntity uses it for its "list" key.
 */
package com.renrarix.android.eduonline.entity.course;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonEntity;

public class CoursewareListEntity extends JsonEntity
{
    private List<CoursewareEntity> coursewares = new ArrayList<CoursewareEntity>();
    
    public List<CoursewareEntity> getCoursewares()
    {
        return coursewares;
    }

    public void setCoursewares(List<CoursewareEntity> coursewares)
    {
        this.coursewares = coursewares;
    }

    @Override
    public Object toObject()
    {
        JSONArray json = new JSONArray();
        
        for(int i = 0; i < coursewares.size(); i++) {
            CoursewareEntity coursewareEntity = coursewares.get(i);
            // If CoursewareEntity.toObject returned something other than a JSONObject, this cast
            // would throw ClassCastException.
            JSONObject coursewareJson = (JSONObject) coursewareEntity.toObject();
            json.put(coursewareJson);
        }
        
        return json;
    }

    @Override
    public void parseJsonString(String jsonString) throws JSONException
    {
        super.parseJsonString(jsonString);
        
        JSONArray json = new JSONArray(jsonString);
        
        // Each element is parsed into a fresh CoursewareEntity and appended, so repeat calls add
        // to the list rather than replace it; an empty array leaves it unchanged.
        for (int i = 0; i < json.length(); i++)
        {
            CoursewareEntity coursewareEntity = new CoursewareEntity();
            coursewareEntity.parseJsonString(json.getString(i));
            this.coursewares.add(coursewareEntity);
        }
    }
}
