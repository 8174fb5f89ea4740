/*
 * Carries a school name and a school level derived from a grade string, sent as "name" and
 * "education".
 */
package com.renrarix.android.eduonline.http.request.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class SelectSchoolRequestEntity implements JsonParser {
	private String name = "";
	private String education = "";

	/**
	 * Any grade outside "7" to "12", such as "6" or null, leaves education as "", which toObject
	 * then sends. Calling equals on the constant keeps a null grade from throwing.
	 */
	public SelectSchoolRequestEntity(String name, String education) {
		this.name = name;
		// grades 7-9 map to junior school, 10-12 to senior school
		if ("7".equals(education) || "8".equals(education) || "9".equals(education)) {
			this.education = "junior";
		} else if ("10".equals(education) || "11".equals(education) || "12".equals(education)) {
			this.education = "senior";
		}
	}

	@Override
	public Object toObject() {
		JSONObject json = new JSONObject();
		try {
			json.put("name", name);
			json.put("education", education);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public void parseJsonString(String content) throws JSONException {
		JSONObject json = new JSONObject(content);
		if (!json.isNull("name")) {
			this.name = json.getString("name");
		}
		// A parsed "education" value is stored as given, with no grade mapping.
		if (!json.isNull("education")) {
			this.education = json.getString("education");
		}
	}
}
