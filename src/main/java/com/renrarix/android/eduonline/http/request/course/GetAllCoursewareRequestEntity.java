/*
 * Wraps one userId as a request body. toObject writes it under the userId key, and parseJsonString
 * reads it back only when that key is present and not null.
 */
package com.renrarix.android.eduonline.http.request.course;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class GetAllCoursewareRequestEntity implements JsonParser
{
	private String userId = "";

	public GetAllCoursewareRequestEntity(String userId)
	{
		this.userId = userId;
	}

	@Override
	public Object toObject()
	{
		JSONObject json = new JSONObject();

		try
		{
			json.put("userId", userId);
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

		if(!json.isNull("userId"))
			userId = json.getString("userId");
	}
}
