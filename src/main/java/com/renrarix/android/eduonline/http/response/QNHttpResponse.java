/*
 * Base response that passes QNHttpEntity to HttpResponse as the envelope type, along with the
 * caller's content entity class. It builds the error message list from the stored Context's string
 * resources. The constructor stores the Context before calling setErrsMsg.
 */
package com.renrarix.android.eduonline.http.response;

import android.content.Context;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.QNHttpEntity;

import java.util.ArrayList;
import java.util.List;

import util.base.JsonEntity;
import util.http.HttpResponse;

public class QNHttpResponse extends HttpResponse
{
	private Context context;
	
	public QNHttpResponse(Context context, Class<? extends JsonEntity> contentEntityClass)
	{
		super(QNHttpEntity.class, contentEntityClass);
		
		// This must be assigned before setErrsMsg runs below, because that method reads context.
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
		
		// The new list replaces the inherited errsMsg field, so each call rebuilds it.
		this.errsMsg = errsMsg;
	}
}
