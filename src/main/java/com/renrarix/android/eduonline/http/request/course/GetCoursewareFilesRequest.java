/*
 * Points a base request at the getCoursewareFiles action under the tutor/courseware/ path and
 * hands the supplied JSON parser to the base constructor.
 */
package com.renrarix.android.eduonline.http.request.course;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

public class GetCoursewareFilesRequest extends EOHttpRequest
{
	public GetCoursewareFilesRequest(Context context, JsonParser duparser)
	{
		super(context, duparser);

		action = "getCoursewareFiles";
		hostAddressType = "tutor/courseware/";
	}
}
