package com.renrarix.android.eduonline.http.request.course;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

/**
 * Body for deleting a course; it carries only the course id.
 */
public class DeleteCourseRequestEntity implements JsonParser
{
	private String courseId = "";

	public DeleteCourseRequestEntity(String courseId)
	{
		this.courseId = courseId;
	}

	@Override
	public Object toObject()
	{
		JSONObject json = new JSONObject();

		try
		{
			json.put("courseId", courseId);
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}

		return json;
	}

	@Override
	public void parseJsonString(String jsonString) throws JSONException
	{
		JSONObject json = new JSONObject(jsonString);

		if(!json.isNull("courseId"))
			courseId = json.getString("courseId");
	}
}
