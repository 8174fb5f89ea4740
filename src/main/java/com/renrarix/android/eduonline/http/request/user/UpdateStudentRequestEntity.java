/*
 * Holds a student's editable profile fields and converts them to and from JSON for a student
 * update request. toObject always writes id but adds each other field only when StringUtil reports
 * it non-empty, so blank fields are left out instead of being sent as empty strings.
 * parseJsonString reads the same six keys back and keeps the current value for any key that is
 * absent or null.
 */
package com.renrarix.android.eduonline.http.request.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;
import library.androidbase.util.java.StringUtil;

public class UpdateStudentRequestEntity implements JsonParser
{
	private String id = "";
	private String avatar = "";
	private String name = "";
	private String gender = "";
	private String schoolName = "";
	private String grade = "";
	
	public UpdateStudentRequestEntity(String id, String avatar, String name, String gender, String schoolName, String grade) 
	{
		this.id = id;
		this.avatar = avatar;
		this.name = name;
		this.gender = gender;
		this.schoolName = schoolName;
		this.grade = grade;
	}
	
	@Override
	public Object toObject() 
	{
		JSONObject contentObject = new JSONObject();
		
		try 
		{
			// id is written unconditionally; with org.json, putting a null value removes the key
			// instead of storing it.
			contentObject.put("id", id);
			// Example: an empty avatar and a set grade give an object with id and grade but no
			// avatar key.
			if(StringUtil.isEmpty(avatar) == false)
			{
				contentObject.put("avatar", avatar);
			}
			if(StringUtil.isEmpty(name) == false)
			{
				contentObject.put("name", name);
			}
			if(StringUtil.isEmpty(gender) == false)
			{
				contentObject.put("gender", gender);
			}
			if(StringUtil.isEmpty(schoolName) == false)
			{
				contentObject.put("schoolName", schoolName);
			}
			if(StringUtil.isEmpty(grade) == false)
			{
				contentObject.put("grade", grade);
			}
		} 
		catch (JSONException e) 
		{
			// A JSONException is only printed, and the fields added before it are still returned.
			e.printStackTrace();
		}

		return contentObject;
	}

	@Override
	public void parseJsonString(String jsonString) throws JSONException 
	{
		JSONObject contentObject = new JSONObject(jsonString);
		
		// Only keys that are present and non-null overwrite fields, so partial JSON updates just
		// those fields.
		if(contentObject.isNull("id") == false)
		{
			id = contentObject.getString("id");
		}
		
		if(contentObject.isNull("avatar") == false)
		{
			avatar = contentObject.getString("avatar");
		}
		
		if(contentObject.isNull("name") == false)
		{
			name = contentObject.getString("name");
		}
		
		if(contentObject.isNull("gender") == false)
		{
			gender = contentObject.getString("gender");
		}
		
		if(contentObject.isNull("schoolName") == false)
		{
			schoolName = contentObject.getString("schoolName");
		}
		
		if(contentObject.isNull("grade") == false)
		{
			grade = contentObject.getString("grade");
		}
	}
}
