/*
 * Holds one user id and converts it to and from a JSON object whose only key is userId, serving as
 * the JsonParser for a read-status update request.
 */
package com.renrarix.android.eduonline.http.request.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class UpdateMsgToReadRequestEntity  implements JsonParser
{
	private String userId = "";
	
	public UpdateMsgToReadRequestEntity(String userId) 
	{
		this.userId = userId;
	}
	
	@Override
	public Object toObject() 
	{
		JSONObject contentObject = new JSONObject();
		
		try 
		{
			contentObject.put("userId", userId);
		} 
		catch (JSONException e) 
		{
			// A failed put is only printed, so the object is still returned.
			e.printStackTrace();
		}

		return contentObject;
	}

	@Override
	public void parseJsonString(String jsonString) throws JSONException 
	{
		JSONObject contentObject = new JSONObject(jsonString);
		
		// A missing or null userId key leaves the current field value unchanged.
		if(contentObject.isNull("userId") == false)
		{
			userId = contentObject.getString("userId");
		}
	}

}
