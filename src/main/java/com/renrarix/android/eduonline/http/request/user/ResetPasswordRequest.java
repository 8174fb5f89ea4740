/*
 * Posts the entity to the "resetPassword" action, keeping the host and path the EOHttpRequest
 * constructor set.
 */
package com.renrarix.android.eduonline.http.request.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

public class ResetPasswordRequest extends EOHttpRequest {

	public ResetPasswordRequest(Context context, JsonParser entity) {
		super(context, entity);
		action = "resetPassword";
	}
}
