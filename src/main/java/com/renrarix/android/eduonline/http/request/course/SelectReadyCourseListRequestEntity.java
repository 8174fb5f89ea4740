/*
 * Builds a list query from a userId, an optional teacherName and optional paging. toObject leaves
 * out the fields that are unset, and parseJsonString overwrites each field that is present and not
 * null.
 */
package com.renrarix.android.eduonline.http.request.course;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;
import library.androidbase.util.java.StringUtil;

public class SelectReadyCourseListRequestEntity implements JsonParser
{
	private String userId = "";

	private String teacherName = "";
	/**
	 * Zero means no paging: with the one-argument constructor, toObject sends neither pageNo nor
	 * pageSize.
	 */
	private int pageNo = 0;
	private int pageSize = PAGE_SIZE;

	public static final int PAGE_SIZE = 2;

	public SelectReadyCourseListRequestEntity(String userId)
	{
		this.userId = userId;
	}

	public SelectReadyCourseListRequestEntity(String userId, int pageNo)
	{
		this.userId = userId;
		this.pageNo = pageNo;
	}

	public SelectReadyCourseListRequestEntity(String userId, String teacherName, int pageNo)
	{
		this.userId = userId;
		this.teacherName = teacherName;
		this.pageNo = pageNo;
	}

	@Override
	public Object toObject()
	{
		JSONObject json = new JSONObject();

		try
		{
			json.put("userId", userId);

			// An empty teacherName leaves the key out of the body entirely rather than sending it
			// empty.
			if(!StringUtil.isEmpty(teacherName))
				json.put("teacherName", teacherName);

			// pageNo and pageSize are sent together or not at all: pageNo 3 sends pageNo 3 and
			// pageSize 2 (PAGE_SIZE), while pageNo 0 or a negative value sends neither.
			if(pageNo>0)
			{
				json.put("pageNo", pageNo);
				json.put("pageSize", pageSize);
			}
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

		if(!json.isNull("teacherName"))
			teacherName = json.getString("teacherName");

		if(!json.isNull("pageNo"))
			pageNo = json.getInt("pageNo");

		if(!json.isNull("pageSize"))
			pageSize = json.getInt("pageSize");
	}
}
