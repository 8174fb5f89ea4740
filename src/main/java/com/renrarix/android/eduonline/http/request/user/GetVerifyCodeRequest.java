/*
 * Posts the entity to the "getVerifyCode" action, keeping the host and path the EOHttpRequest
 * constructor set.
 */
package com.renrarix.android.eduonline.http.request.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

public class GetVerifyCodeRequest extends EOHttpRequest {
	public GetVerifyCodeRequest(Context context, JsonParser entity) {
		super(context, entity);
		action = "getVerifyCode";
	}
}
