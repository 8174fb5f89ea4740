/*
 * Carries one user id, sent as "userId" in the JSON built by toObject.
 */
package com.renrarix.android.eduonline.http.request.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class LogoutRequestEntity implements JsonParser {
	private String userId = "";

	public LogoutRequestEntity(String userId) {
		this.userId = userId;
	}

	/**
	 * A null userId makes JSONObject.put drop the key, so the body would lack "userId".
	 */
	@Override
	public Object toObject() {
		JSONObject json = new JSONObject();
		try {
			json.put("userId", userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Only a present, non-null "userId" overwrites the field; anything else leaves it unchanged.
	 */
	@Override
	public void parseJsonString(String content) throws JSONException {
		JSONObject json = new JSONObject(content);
		if (!json.isNull("userId")) {
			this.userId = json.getString("userId");
		}
	}
}
