/*
 * Carries the app's current version string and an app id, sent as "appVersionNow" and "appId".
 */
package com.renrarix.android.eduonline.http.request.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class ShowVersionRequestEntity implements JsonParser {

	private String appVersionNow = "";
	/**
	 * Fixed at "1" for every instance unless parseJsonString reads another value; it is sent as a
	 * string.
	 */
	private String appId = "1";

	public ShowVersionRequestEntity(String appVersionNow) {
		this.appVersionNow = appVersionNow;
	}

	@Override
	public Object toObject() {
		JSONObject json = new JSONObject();
		try {
			json.put("appVersionNow", appVersionNow);
			json.put("appId", appId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Only keys present with non-null values overwrite the fields.
	 */
	@Override
	public void parseJsonString(String content) throws JSONException {
		JSONObject json = new JSONObject(content);
		if (!json.isNull("appVersionNow")) {
			this.appVersionNow = json.getString("appVersionNow");
		}
		if (!json.isNull("appId")) {
			this.appId = json.getString("appId");
		}
	}
}
