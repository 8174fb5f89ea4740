/*
 * Plain EOHttpResponse subclass with no overrides; its constructor forwards the context and the
 * JsonEntity class for the parsed result to the base class.
 */
package com.renrarix.android.eduonline.http.response.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.response.EOHttpResponse;

import util.base.JsonEntity;

/**
 * 退出登录请求Response
 *
 */
public class LogoutResponse extends EOHttpResponse
{
	/**
	 * 创建一个LogoutResponse对象
	 * 
	 * @param context 上下文
	 * @param classObject 解析结果的Class对象
	 */
	public LogoutResponse(Context context,Class<? extends JsonEntity> classObject)
	{
		super(context,classObject);
	}
}
