/*
 * Carries login fields: mobile and password from the constructor, plus clientId and device, which
 * only parseJsonString can change.
 */
package com.renrarix.android.eduonline.http.request.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class LoginRequestEntity implements JsonParser {
	private String mobile = "";
	private String password = "";
	/**
	 * Starts empty, so toObject sends "clientId": "" unless a parsed string supplied a value.
	 */
	private String clientId = "";
	/**
	 * This default is sent with every login unless parseJsonString reads another value. It goes
	 * out as a string, not a number.
	 */
	private String device = "1";

	public LoginRequestEntity(String mobile, String password) {
		this.mobile = mobile;
		this.password = password;
	}

	@Override
	public Object toObject() {
		JSONObject json = new JSONObject();
		try {
			json.put("mobile", mobile);
			json.put("password", password);
			json.put("clientId", clientId);
			json.put("device", device);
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
		if (!json.isNull("password")) {
			this.password = json.getString("password");
		}
		if (!json.isNull("clientId")) {
			this.clientId = json.getString("clientId");
		}
		if (!json.isNull("device")) {
			this.device = json.getString("device");
		}
	}
}
