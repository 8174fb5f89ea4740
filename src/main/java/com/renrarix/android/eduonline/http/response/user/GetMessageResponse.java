package com.renrarix.android.eduonline.http.response.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.response.EOHttpResponse;

import util.base.JsonEntity;

/**
 * Message list result that records whether it answers a refresh (first page) or a further page.
 */
public class GetMessageResponse extends EOHttpResponse
{
	private boolean refresh;

	public GetMessageResponse(Context context, Class<? extends JsonEntity> contentEntityClass, boolean refresh)
	{
		super(context, contentEntityClass);
		this.refresh = refresh;
	}

	public boolean isRefresh()
	{
		return refresh;
	}
}
