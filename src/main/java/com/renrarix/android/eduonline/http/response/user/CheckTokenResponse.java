/*
 * Adds no behaviour of its own: the constructor passes the context and the JsonEntity class for
 * the parsed result straight to EOHttpResponse.
 */
package com.renrarix.android.eduonline.http.response.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.response.EOHttpResponse;

import util.base.JsonEntity;

/**
 * 检测Token是否有效请求的Response
 *
 */
public class CheckTokenResponse extends EOHttpResponse
{
	/**
	 * 创建一个CheckTokenResponse对象
	 * 
	 * @param context 上下文
	 */
	public CheckTokenResponse(Context context,Class<? extends JsonEntity> classObject)
	{
		super(context,classObject);
	}

}
