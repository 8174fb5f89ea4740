/*
 * Carries no logic beyond EOHttpResponse: its constructor forwards the context and the JsonEntity
 * subclass that the reply is parsed into.
 */
package com.renrarix.android.eduonline.http.response.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.response.EOHttpResponse;

import util.base.JsonEntity;

/**
 * 提交意见反馈Response
 *
 */
public class FeedbackResponse extends EOHttpResponse
{
	/**
	 * 创建一个FeedbackResponse对象
	 * 
	 * @param context 上下文
	 */
	public FeedbackResponse(Context context,Class<? extends JsonEntity> classObject)
	{
		super(context,classObject);
	}

}
