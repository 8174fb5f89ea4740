/*
 * Upload response built on QNHttpResponse, so it uses the QNHttpEntity envelope and the same error
 * messages.
 */
package com.renrarix.android.eduonline.http.response.app;

import android.content.Context;

import com.renrarix.android.eduonline.http.response.QNHttpResponse;

import util.base.JsonEntity;

public class QNUploadFileResponse extends QNHttpResponse
{
	public QNUploadFileResponse(Context context, Class<? extends JsonEntity> contentEntityClass)
	{
		super(context, contentEntityClass);
	}
}
