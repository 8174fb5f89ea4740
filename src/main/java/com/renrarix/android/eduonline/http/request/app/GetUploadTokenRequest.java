/*
 * Sets up a GET request for the getUploadToken action under the client/ host path, passing no JSON
 * parser to the base request.
 */
package com.renrarix.android.eduonline.http.request.app;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.http.HttpRequest;

public class GetUploadTokenRequest extends EOHttpRequest
{
	public GetUploadTokenRequest(Context context)
	{
		super(context, null);
		action = "getUploadToken";
		hostAddressType = "client/";
		httpMethod = HttpRequest.HttpMethod.GET;
	}
}
