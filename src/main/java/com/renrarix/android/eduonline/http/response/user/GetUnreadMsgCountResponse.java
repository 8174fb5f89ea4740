/*
 * Plain EOHttpResponse subclass with no overrides; its constructor hands the context and the
 * JsonEntity class for the result to the base class.
 */
package com.renrarix.android.eduonline.http.response.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.response.EOHttpResponse;

import util.base.JsonEntity;

/**
 * 获取当前用户未读消息总数请求Response
 *
 */
public class GetUnreadMsgCountResponse extends EOHttpResponse
{
	/**
	 * 创建一个GetUnreadMsgCountResponse
	 * 
	 * @param context 上下文
	 */
	public GetUnreadMsgCountResponse(Context context,Class<? extends JsonEntity> classObject)
	{
		super(context,classObject);
	}
}
