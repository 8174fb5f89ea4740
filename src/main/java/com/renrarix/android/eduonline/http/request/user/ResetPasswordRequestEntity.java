/*
 * Carries a mobile number, a password and a verification code, sent as "mobile", "password" and
 * "verCode".
 */
package com.renrarix.android.eduonline.http.request.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class ResetPasswordRequestEntity implements JsonParser {
	private String mobile = "";
	private String password = "";
	private String verCode = "";

	public ResetPasswordRequestEntity(String mobile, String password, String verCode) {
		this.mobile = mobile;
		this.password = password;
		this.verCode = verCode;
	}

	/**
	 * Keys are added in order. If a field is null, JSONObject.put drops its key, so the body then
	 * lacks that field.
	 */
	@Override
	public Object toObject() {
		JSONObject json = new JSONObject();
		try {
			json.put("mobile", mobile);
			json.put("password", password);
			json.put("verCode", verCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Fields are overwritten only for keys that are present with non-null values.
	 */
	@Override
	public void parseJsonString(String content) throws JSONException {
		JSONObject json = new JSONObject(content);
		if (!json.isNull("mobile")) {
			this.mobile = json.getString("mobile");
		}
		if (!json.isNull("password")) {
			this.password = json.getString("password");
		}
		if (!json.isNull("verCode")) {
			this.verCode = json.getString("verCode");
		}
	}
}
