/*
 * Carries registration fields: mobile, password, grade and verification code from the constructor,
 * plus type and device defaults. toObject sends all of them as strings.
 */
package com.renrarix.android.eduonline.http.request.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class RegisterRequestEntity implements JsonParser {
	private String mobile = "";
	private String password = "";
	private String grade = "";
	private String verCode = "";
	/**
	 * The constructor never sets type or device, so every registration built here sends "s" and
	 * "1" unless parseJsonString replaces them.
	 */
	private String type = "s";
	private String device = "1";

	public RegisterRequestEntity(String mobile, String password, String grade, String verCode) {
		this.mobile = mobile;
		this.password = password;
		this.grade = grade;
		this.verCode = verCode;
	}

	@Override
	public Object toObject() {
		JSONObject json = new JSONObject();
		try {
			json.put("mobile", mobile);
			json.put("password", password);
			json.put("grade", grade);
			json.put("verCode", verCode);
			json.put("type", type);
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
		if (!json.isNull("grade")) {
			this.grade = json.getString("grade");
		}
		if (!json.isNull("verCode")) {
			this.verCode = json.getString("verCode");
		}
		if (!json.isNull("type")) {
			this.type = json.getString("type");
		}
		if (!json.isNull("device")) {
			this.device = json.getString("device");
		}
	}
}
