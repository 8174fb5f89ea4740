package com.renrarix.android.eduonline.http.request.course;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

/**
 * Lists upcoming courses through the tutor course path.
 */
public class SelectReadyCourseListRequest extends EOHttpRequest
{
	public SelectReadyCourseListRequest(Context context, JsonParser duparser)
	{
		super(context, duparser);

		action = "selectReadyCourseList";
		hostAddressType = "tutor/course/";
	}
}
