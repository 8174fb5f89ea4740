/*
 * Holds the fields of a course-creation body and converts them to and from JSON. toObject writes
 * teacherId, title, reserveStartTime and studentIdList as an array of strings. parseJsonString
 * reads the same keys back and skips any key that is missing or null.
 */
package com.renrarix.android.eduonline.http.request.course;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class CreateCourseRequestEntity implements JsonParser
{
	private String teacherId = "";
	private String title = "";
	private String reserveStartTime = "";
	/**
	 * The constructor replaces this list with the caller's own list, not a copy, so later changes
	 * to that list show up in toObject.
	 */
	private List<String> studentIdList = new ArrayList<String>();

	public CreateCourseRequestEntity(String teacherId, String title, String reserveStartTime, List<String> studentIdList)
	{
		this.teacherId = teacherId;
		this.title = title;
		this.reserveStartTime = reserveStartTime;
		this.studentIdList = studentIdList;
	}

	@Override
	public Object toObject()
	{
		JSONObject json = new JSONObject();

		try
		{
			json.put("teacherId", teacherId);
			json.put("title", title);
			json.put("reserveStartTime", reserveStartTime);

			JSONArray jsonArray = new JSONArray();
			for(int i=0;i<studentIdList.size();i++)
			{
				jsonArray.put(studentIdList.get(i));
			}
			json.put("studentIdList", jsonArray);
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

		if(!json.isNull("teacherId"))
			teacherId = json.getString("teacherId");

		if(!json.isNull("title"))
			title = json.getString("title");

		if(!json.isNull("reserveStartTime"))
			reserveStartTime = json.getString("reserveStartTime");

		if(!json.isNull("studentIdList"))
		{
			JSONArray jsonArray = json.getJSONArray("studentIdList");
			for(int i=0;i<jsonArray.length();i++)
			{
				// Parsed ids are appended after the ids already in the list; they do not replace
				// them.
				studentIdList.add(jsonArray.getString(i));
			}
		}
	}
}
