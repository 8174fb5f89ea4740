/*
 * Holds a teacher id and avatar and converts them to and from JSON for a teacher update request.
 * toObject always writes id but adds avatar only when StringUtil reports it non-empty.
 * parseJsonString keeps existing values for absent or null keys.
 */
package com.renrarix.android.eduonline.http.request.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;
import library.androidbase.util.java.StringUtil;

public class UpdateTeacherRequestEntity implements JsonParser
{
	private String id = "";
	private String avatar = "";
	
	public UpdateTeacherRequestEntity(String id, String avatar) 
	{
		this.id = id;
		this.avatar = avatar;
	}
	
	@Override
	public Object toObject() 
	{
		JSONObject contentObject = new JSONObject();
		
		try 
		{
			contentObject.put("id", id);
			// An empty avatar omits the key, so the object then carries only id.
			if(StringUtil.isEmpty(avatar) == false)
			{
				contentObject.put("avatar", avatar);
			}
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
		}

		return contentObject;
	}

	@Override
	public void parseJsonString(String jsonString) throws JSONException 
	{
		JSONObject contentObject = new JSONObject(jsonString);
		
		if(contentObject.isNull("id") == false)
		{
			id = contentObject.getString("id");
		}
		
		if(contentObject.isNull("avatar") == false)
		{
			avatar = contentObject.getString("avatar");
		}
	}

}
