/*
 * Has no behaviour beyond EOHttpResponse; the constructor passes the context and the JsonEntity
 * class for the result straight to the base class.
 */
package com.renrarix.android.eduonline.http.response.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.response.EOHttpResponse;

import util.base.JsonEntity;

/**
 * 重置密码Response
 *
 */
public class ResetPasswordResponse extends EOHttpResponse
{

	/**
	 * 创建一个ResetPasswordResponse对象
	 * 
	 * @param context 上下文
	 */
	public ResetPasswordResponse(Context context,Class<? extends JsonEntity> classObject)
	{
		super(context,classObject);
	}

}
