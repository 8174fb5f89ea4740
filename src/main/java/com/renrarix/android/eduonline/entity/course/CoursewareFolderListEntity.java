/*
 * Holds an ordered list of CoursewareFolderEntity and converts it to and from a JSON array whose
 * elements are each folder's JSON object, including its nested courseware list.
 */
package com.renrarix.android.eduonline.entity.course;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonEntity;

public class CoursewareFolderListEntity extends JsonEntity
{
    private List<CoursewareFolderEntity> coursewareFolders = new ArrayList<CoursewareFolderEntity>();

    public List<CoursewareFolderEntity> getCoursewareFolders()
    {
        return coursewareFolders;
    }

    public void setCoursewareFolders(List<CoursewareFolderEntity> coursewareFolders)
    {
        this.coursewareFolders = coursewareFolders;
    }

    @Override
    public Object toObject()
    {
        JSONArray json = new JSONArray();
        
        for(int i = 0; i < coursewareFolders.size(); i++) {
            CoursewareFolderEntity coursewareFolderEntity = coursewareFolders.get(i);
            // The cast holds since CoursewareFolderEntity.toObject returns a JSONObject; the
            // folders' open flags do not appear in the array.
            JSONObject coursewareFolderJson = (JSONObject)coursewareFolderEntity.toObject();
            json.put(coursewareFolderJson);
        }
        
        return json;
    }

    @Override
    public void parseJsonString(String jsonString) throws JSONException
    {
        super.parseJsonString(jsonString);
        
        JSONArray json = new JSONArray(jsonString);
        // Each element becomes a new folder appended to the current list, so open starts false for
        // every one of them and an earlier list is not cleared.
        for(int i = 0; i < json.length(); i++) {
            CoursewareFolderEntity coursewareFolderEntity = new CoursewareFolderEntity();
            coursewareFolderEntity.parseJsonString(json.getString(i));
            this.coursewareFolders.add(coursewareFolderEntity);
        }
    }
}
