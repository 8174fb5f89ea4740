/*
 * Serves as an empty request body: toObject returns a new JSONObject with no fields each time, and
 * parseJsonString ignores its input.
 */
package com.renrarix.android.eduonline.http.request.app;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class GetUploadTokenRequestEntity implements JsonParser
{
	@Override
	public Object toObject()
	{
		JSONObject json = new JSONObject();

		return json;
	}

	@Override
	public void parseJsonString(String jsonString) throws JSONException
	{

	}
}
