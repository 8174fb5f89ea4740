/*
 * Points a base request at the syncCourse action under the tutor/course/ path and passes the
 * supplied JSON parser on to the base request.
 */
package com.renrarix.android.eduonline.http.request.course;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

public class SyncCourseRequest extends EOHttpRequest
{
	public SyncCourseRequest(Context context, JsonParser duparser)
	{
		super(context, duparser);

		action = "syncCourse";
		hostAddressType = "tutor/course/";
	}
}
