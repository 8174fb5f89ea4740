/*
 * Holds a userId and courseId pair as a request body. toObject writes both under keys of the same
 * names, and parseJsonString reads them back.
 */
package com.renrarix.android.eduonline.http.request.course;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class JoinRoomRequestEntity implements JsonParser
{
	private String userId = "";
	private String courseId = "";

	public JoinRoomRequestEntity(String userId, String courseId)
	{
		this.userId = userId;
		this.courseId = courseId;
	}

	@Override
	public Object toObject()
	{
		JSONObject json = new JSONObject();

		try
		{
			json.put("userId", userId);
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
		// Malformed text makes this constructor throw a JSONException to the caller; a key that is
		// absent or null keeps its current value.
		JSONObject json = new JSONObject(jsonString);

		if(!json.isNull("userId"))
			userId = json.getString("userId");

		if(!json.isNull("courseId"))
			courseId = json.getString("courseId");
	}
}
