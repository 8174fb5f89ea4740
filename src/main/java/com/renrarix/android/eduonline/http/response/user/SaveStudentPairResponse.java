/*
 * Thin subclass of EOHttpResponse with no overrides; the constructor only forwards the context and
 * the JsonEntity class used for the parsed result.
 */
package com.renrarix.android.eduonline.http.response.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.response.EOHttpResponse;

import util.base.JsonEntity;

/**
 * 家长绑定孩子的Response
 *
 */
public class SaveStudentPairResponse extends EOHttpResponse
{
	/**
	 * 创建一个SaveStudentPairResponse对象
	 * 
	 * @param context 上下文
	 */
	public SaveStudentPairResponse(Context context,Class<? extends JsonEntity> classObject)
	{
		super(context,classObject);
	}

}
