/*
 * Holds an ordered list of CoursewareFileEntity and maps it to and from a JSON array, each element
 * being one file's JSON object.
 */
package com.renrarix.android.eduonline.entity.course;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonEntity;

public class CoursewareFileListEntity extends JsonEntity
{
    private List<CoursewareFileEntity> coursewareFiles = new ArrayList<CoursewareFileEntity>();

    public List<CoursewareFileEntity> getCoursewareFiles()
    {
        return coursewareFiles;
    }

    public void setCoursewareFiles(List<CoursewareFileEntity> coursewareFiles)
    {
        this.coursewareFiles = coursewareFiles;
    }

    @Override
    public Object toObject()
    {
        JSONArray json = new JSONArray();
        
        for(int i = 0; i < coursewareFiles.size(); i++) {
            CoursewareFileEntity coursewareFileEntity = coursewareFiles.get(i);
            // The cast holds because CoursewareFileEntity.toObject returns a JSONObject; element
            // order in the array follows list order.
            JSONObject coursewareFileJson = (JSONObject)coursewareFileEntity.toObject();
            json.put(coursewareFileJson);
        }
        
        return json;
    }

    @Override
    public void parseJsonString(String jsonString) throws JSONException
    {
        super.parseJsonString(jsonString);
        
        JSONArray json = new JSONArray(jsonString);
        // Parsed entries are appended to the current list, so parsing into an instance that
        // already holds files keeps the old ones; "[]" adds nothing.
        for(int i = 0; i < json.length(); i++) {
            CoursewareFileEntity coursewareFileEntity = new CoursewareFileEntity();
            coursewareFileEntity.parseJsonString(json.getString(i));
            this.coursewareFiles.add(coursewareFileEntity);
        }
    }
}
