/*
 * Upload-token response that parses like EOHttpResponse and also keeps a path string. The path is
 * empty until a caller sets it, and it is read back through the getter.
 */
package com.renrarix.android.eduonline.http.response.app;

import android.content.Context;

import com.renrarix.android.eduonline.http.response.EOHttpResponse;

import util.base.JsonEntity;

public class GetUploadTokenResponse extends EOHttpResponse
{
	private String path = "";
	
	public GetUploadTokenResponse(Context context, Class<? extends JsonEntity> contentEntityClass)
	{
		super(context, contentEntityClass);
	}

	public String getPath() 
	{
		return path;
	}

	public void setPath(String path) 
	{
		this.path = path;
	}

}
