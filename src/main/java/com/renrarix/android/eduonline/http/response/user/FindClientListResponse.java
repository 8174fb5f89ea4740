/*
 * Inherits all handling from EOHttpResponse; the only code is a constructor that forwards the
 * context and the expected JsonEntity class unchanged.
 */
package com.renrarix.android.eduonline.http.response.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.response.EOHttpResponse;

import util.base.JsonEntity;

/**
 * 查询用户自己音视频通话列表的Response
 *
 */
public class FindClientListResponse extends EOHttpResponse
{

	/**
	 * 创建一个FindClientListResponse对象
	 * 
	 * @param context 上下文
	 */
	public FindClientListResponse(Context context,Class<? extends JsonEntity> classObject)
	{
		super(context,classObject);
	}

}
