/*
 * Posts the entity to "showVersion". Since these assignments run after super, they replace both
 * the host address and the path segment with this request's own.
 */
package com.renrarix.android.eduonline.http.request.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

public class ShowVersionRequest extends EOHttpRequest {
	public ShowVersionRequest(Context context, JsonParser entity) {
		super(context, entity);
		hostAddress = "https://edu-service.example:8443/api/";
		action = "showVersion";
		hostAddressType = "common/";
	}
}
