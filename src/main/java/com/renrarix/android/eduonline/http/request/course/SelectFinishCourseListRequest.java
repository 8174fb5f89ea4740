/*
 * Points a base request at the selectFinishCourseList action under the tutor/course/ path and
 * hands the supplied JSON parser to the base constructor.
 */
package com.renrarix.android.eduonline.http.request.course;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

public class SelectFinishCourseListRequest extends EOHttpRequest
{
	public SelectFinishCourseListRequest(Context context, JsonParser duparser)
	{
		super(context, duparser);

		action = "selectFinishCourseList";
		hostAddressType = "tutor/course/";
	}
}
