/*
 * Request whose constructor sets the inherited action to updateTeacher and hostAddressType to
 * teacher/, both read by the EOHttpRequest base.
 */
package com.renrarix.android.eduonline.http.request.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

public class UpdateTeacherRequest extends EOHttpRequest
{
	public UpdateTeacherRequest(Context context, JsonParser jsonParser)
	{
		super(context, jsonParser);
		
		action = "updateTeacher";
		hostAddressType = "teacher/";
	}
}
