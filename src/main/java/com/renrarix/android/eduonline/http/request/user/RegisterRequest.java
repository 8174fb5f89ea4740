/*
 * Posts the entity to the "register" action, keeping the host and path set by the EOHttpRequest
 * constructor.
 */
package com.renrarix.android.eduonline.http.request.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

public class RegisterRequest extends EOHttpRequest {

	public RegisterRequest(Context context, JsonParser entity) {
		super(context, entity);
		action = "register";
	}
}
