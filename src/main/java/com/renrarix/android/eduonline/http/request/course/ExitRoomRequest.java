/*
 * Points a base request at the exitRoom action under the tutor/course/ path and passes the
 * supplied JSON parser on to the base request.
 */
package com.renrarix.android.eduonline.http.request.course;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

public class ExitRoomRequest extends EOHttpRequest
{
	public ExitRoomRequest(Context context, JsonParser duparser)
	{
		super(context, duparser);

		action = "exitRoom";
		hostAddressType = "tutor/course/";
	}
}
