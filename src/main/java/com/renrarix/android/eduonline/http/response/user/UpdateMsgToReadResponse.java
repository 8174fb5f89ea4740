/*
 * Inherits all handling from EOHttpResponse; the only code is a constructor that forwards the
 * context and the expected JsonEntity class unchanged.
 */
package com.renrarix.android.eduonline.http.response.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.response.EOHttpResponse;

import util.base.JsonEntity;

/**
 * 更新用户消息状态请求Response
 *
 */
public class UpdateMsgToReadResponse extends EOHttpResponse
{
	/**
	 * 创建一个UpdateMsgToReadResponse
	 * 
	 * @param context 上下文
	 */
	public UpdateMsgToReadResponse(Context context,Class<? extends JsonEntity> classObject)
	{
		super(context,classObject);
	}
}
