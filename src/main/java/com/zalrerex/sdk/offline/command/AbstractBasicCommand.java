/*
 * Template for response commands: getServerResponse stores the request in a shared field, runs the
 * extraSetting hook, and then asks the subclass for the response.
 */
package com.zalrerex.sdk.offline.command;

import com.zalrerex.sdk.offline.mode.RequestModel;
import com.zalrerex.sdk.offline.mode.ResponseModel;

public abstract class AbstractBasicCommand implements GetServerResponseCommand
{
	private static final String TAG = "AbstractBasicCommand";
	protected RequestModel requestModel;

	/**
	 * 接收请求的东西，生成一个可用的response格式
	 */
	@Override
	public ResponseModel getServerResponse(RequestModel requestModel){
		// This must come before both hooks, because they read the request only from this field.
		this.requestModel = requestModel;
		extraSetting();
		return getResponseModel();
	}

	/**
	 * 生成响应前的额外设置，子类按需覆盖
	 */
	void extraSetting(){

	}

	/**
	 * 获取response的生成对象
	 */
	abstract ResponseModel getResponseModel();
}
