package com.renrarix.android.eduonline.entity.course;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import util.base.JsonEntity;

/**
 * One page of courses, as a JSON array.
 */
public class CourseListEntity extends JsonEntity
{
    private List<CourseEntity> courses = new ArrayList<CourseEntity>();

    public List<CourseEntity> getCourses()
    {
        return courses;
    }

    @Override
    public Object toObject()
    {
        JSONArray json = new JSONArray();
        for (CourseEntity course : courses)
        {
            json.put(course.toObject());
        }
        return json;
    }

    @Override
    public void parseJsonString(String jsonString) throws JSONException
    {
        super.parseJsonString(jsonString);

        JSONArray json = new JSONArray(jsonString);
        for (int i = 0; i < json.length(); i++)
        {
            CourseEntity courseEntity = new CourseEntity();
            courseEntity.parseJsonString(json.getString(i));
            this.courses.add(courseEntity);
        }
    }
}
