/*
 * Adds nothing to EOHttpResponse; the constructor just forwards the context and the JsonEntity
 * class describing the result to the base constructor.
 */
package com.renrarix.android.eduonline.http.response.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.response.EOHttpResponse;

import util.base.JsonEntity;

/**
 * 获取手机验证码Response
 *
 */
public class GetVerifyCodeResponse extends EOHttpResponse
{
	/**
	 * 创建一个GetVerifyCodeResponse对象
	 * 
	 * @param context 上下文
	 */
	public GetVerifyCodeResponse(Context context,Class<? extends JsonEntity> classObject)
	{
		super(context,classObject);
	}

}
