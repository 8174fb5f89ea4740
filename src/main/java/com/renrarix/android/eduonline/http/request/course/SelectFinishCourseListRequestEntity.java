/*
 * Builds a paged list query from a userId, a page number and a page size. toObject always sends
 * all three fields, and parseJsonString overwrites each one that is present and not null.
 */
package com.renrarix.android.eduonline.http.request.course;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class SelectFinishCourseListRequestEntity implements JsonParser
{
	private String userId = "";
	private int pageNo = 1;
	/**
	 * No constructor sets this field, so it stays PAGE_SIZE (20) unless parseJsonString reads a
	 * pageSize.
	 */
	private int pageSize = PAGE_SIZE;

	public static final int PAGE_SIZE = 20;

	public SelectFinishCourseListRequestEntity(String userId, int pageNo)
	{
		this.userId = userId;
		this.pageNo = pageNo;
	}

	@Override
	public Object toObject()
	{
		JSONObject json = new JSONObject();

		try
		{
			json.put("userId", userId);
			json.put("pageNo", pageNo);
			json.put("pageSize", pageSize);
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

		if(!json.isNull("pageNo"))
			pageNo = json.getInt("pageNo");

		if(!json.isNull("pageSize"))
			pageSize = json.getInt("pageSize");
	}
}
