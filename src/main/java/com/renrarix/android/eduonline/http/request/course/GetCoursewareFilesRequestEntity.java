/*
 * Wraps one coursewareId as a request body. toObject writes it under the coursewareId key, and
 * parseJsonString reads it back only when that key is present and not null, so otherwise the
 * current value stays.
 */
package com.renrarix.android.eduonline.http.request.course;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class GetCoursewareFilesRequestEntity implements JsonParser
{
	private String coursewareId = "";

	public GetCoursewareFilesRequestEntity(String coursewareId)
	{
		this.coursewareId = coursewareId;
	}

	@Override
	public Object toObject()
	{
		JSONObject json = new JSONObject();

		try
		{
			json.put("coursewareId", coursewareId);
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

		if(!json.isNull("coursewareId"))
			coursewareId = json.getString("coursewareId");
	}
}
