/*
 * Thin subclass of EOHttpResponse with no overrides; the constructor only forwards the context and
 * the JsonEntity class used for the parsed result.
 */
package com.renrarix.android.eduonline.http.response.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.response.EOHttpResponse;

import util.base.JsonEntity;

/**
 * 取消绑定家长的孩子Response
 *
 */
public class DeleteStudentPairResponse extends EOHttpResponse
{
	/**
	 * 创建一个DeleteStudentPairResponse对象
	 * 
	 * @param context 上下文
	 */
	public DeleteStudentPairResponse(Context context,Class<? extends JsonEntity> classObject)
	{
		super(context,classObject);
	}

}
