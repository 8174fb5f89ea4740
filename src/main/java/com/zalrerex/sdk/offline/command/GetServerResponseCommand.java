/*
 * Contract that commands implement to answer a request model with a response model.
 */
package com.zalrerex.sdk.offline.command;

import com.zalrerex.sdk.offline.mode.RequestModel;
import com.zalrerex.sdk.offline.mode.ResponseModel;

/**
 * 需要返回本地存储数据的命令类，传入请求获取响应模型
 */
public interface GetServerResponseCommand {

	ResponseModel getServerResponse(RequestModel requestModel);
}
