/*
 * Request whose constructor sets the inherited action to updateStudent and hostAddressType to
 * student/, both read by the EOHttpRequest base.
 */
package com.renrarix.android.eduonline.http.request.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

public class UpdateStudentRequest extends EOHttpRequest
{
	public UpdateStudentRequest(Context context, JsonParser jsonParser)
	{
		super(context, jsonParser);
		
		action = "updateStudent";
		hostAddressType = "student/";
	}
}
