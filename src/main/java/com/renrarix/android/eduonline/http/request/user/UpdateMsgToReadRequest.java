/*
 * Request whose constructor sets the inherited action to updateMsgToRead; the request body comes
 * from the JsonParser passed to the superclass.
 */
package com.renrarix.android.eduonline.http.request.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

public class UpdateMsgToReadRequest extends EOHttpRequest
{
	public UpdateMsgToReadRequest(Context context, JsonParser jsonParser)
	{
		super(context, jsonParser);
		
		action = "updateMsgToRead";
	}
}
