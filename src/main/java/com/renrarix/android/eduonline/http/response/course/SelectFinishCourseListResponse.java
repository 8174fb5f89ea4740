package com.renrarix.android.eduonline.http.response.course;

import android.content.Context;

import com.renrarix.android.eduonline.http.response.EOHttpResponse;

import util.base.JsonEntity;

/**
 * Finished-course list result that records whether it answers a refresh (first page) or a
 * further page.
 */
public class SelectFinishCourseListResponse extends EOHttpResponse
{
	private boolean refresh;

	public SelectFinishCourseListResponse(Context context, Class<? extends JsonEntity> contentEntityClass, boolean refresh)
	{
		super(context, contentEntityClass);
		this.refresh = refresh;
	}

	public boolean isRefresh()
	{
		return refresh;
	}
}
