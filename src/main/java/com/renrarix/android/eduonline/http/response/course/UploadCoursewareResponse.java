/*
 * Courseware upload response that extends HttpResponse directly instead of EOHttpResponse but
 * repeats its setup. It passes EOHttpEntity as the envelope type and builds five error messages
 * from string resources. The Context is stored before setErrsMsg runs because that method reads
 * it.
 */
package com.renrarix.android.eduonline.http.response.course;

import android.content.Context;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.EOHttpEntity;

import java.util.ArrayList;
import java.util.List;

import util.base.JsonEntity;
import util.http.HttpResponse;

public class UploadCoursewareResponse extends HttpResponse
{
	private Context context;
	
	public UploadCoursewareResponse(Context context, Class<? extends JsonEntity> contentEntityClass)
	{
		super(EOHttpEntity.class, contentEntityClass);
		
		// This must be assigned before the setErrsMsg call below, which reads context.
		this.context = context;
		
		setErrsMsg();
	}

	@Override
	public void setErrsMsg()
	{
		List<String> errsMsg = new ArrayList<String>();

		errsMsg.add(context.getString(R.string.app_http_err_unavailable_network));
		errsMsg.add(context.getString(R.string.app_http_err_client_exception));
		errsMsg.add(context.getString(R.string.app_http_err_service_no_response));
		errsMsg.add(context.getString(R.string.app_http_err_service_exception));
		errsMsg.add(context.getString(R.string.app_http_err_service_data_exception));
		
		// The new list replaces the inherited errsMsg field, so calling setErrsMsg again rebuilds
		// it.
		this.errsMsg = errsMsg;
	}
}
