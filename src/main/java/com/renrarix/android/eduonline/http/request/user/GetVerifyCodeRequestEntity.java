/*
 * Carries a mobile number and an action type string, sent as "mobile" and "actionType".
 */
package com.renrarix.android.eduonline.http.request.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class GetVerifyCodeRequestEntity implements JsonParser {
	private String mobile = "";
	private String actionType = "";

	public GetVerifyCodeRequestEntity(String mobile, String actionType) {
		this.mobile = mobile;
		this.actionType = actionType;
	}

	/**
	 * A JSONException while filling the object is printed, not thrown, and the object is returned
	 * with whatever keys were already added.
	 */
	@Override
	public Object toObject() {
		JSONObject json = new JSONObject();
		try {
			json.put("mobile", mobile);
			json.put("actionType", actionType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public void parseJsonString(String content) throws JSONException {
		JSONObject json = new JSONObject(content);
		if (!json.isNull("mobile")) {
			this.mobile = json.getString("mobile");
		}
		if (!json.isNull("actionType")) {
			this.actionType = json.getString("actionType");
		}
	}
}
