/*
 * Courseware-list response adding nothing to EOHttpResponse: EOHttpEntity envelope, the given
 * content class, shared error messages.
 */
package com.renrarix.android.eduonline.http.response.course;

import android.content.Context;

import com.renrarix.android.eduonline.http.response.EOHttpResponse;

import util.base.JsonEntity;

public class GetAllCoursewareResponse extends EOHttpResponse
{
	public GetAllCoursewareResponse(Context context, Class<? extends JsonEntity> contentEntityClass)
	{
		super(context, contentEntityClass);
	}
}
