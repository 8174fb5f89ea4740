/*
 * Points a base request at the updateCourse action under the tutor/course/ path and hands the
 * supplied JSON parser to the base constructor.
 */
package com.renrarix.android.eduonline.http.request.course;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

public class UpdateCourseRequest extends EOHttpRequest
{
	public UpdateCourseRequest(Context context, JsonParser duparser)
	{
		super(context, duparser);

		action = "updateCourse";
		hostAddressType = "tutor/course/";
	}
}
