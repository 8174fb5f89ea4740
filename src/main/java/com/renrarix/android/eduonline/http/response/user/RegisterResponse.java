/*
 * Registration response that, like LoginResponse, treats a successful reply as a fresh login.
 */
package com.renrarix.android.eduonline.http.response.user;

import android.content.Context;

import com.renrarix.android.eduonline.entity.user.LoginEntity;
import com.renrarix.android.eduonline.http.response.EOHttpResponse;
import com.renrarix.android.eduonline.manager.GlobalManager;

import util.base.JsonEntity;
import util.http.HttpResponse;
import util.http.HttpTask;

/**
 * 用户注册Response
 *
 */
public class RegisterResponse extends EOHttpResponse
{
	/**
	 * 创建一个RegisterResponse对象
	 * 
	 * @param context 上下文
	 */
	public RegisterResponse(Context context,Class<? extends JsonEntity> classObject)
	{
		super(context,classObject);
	}
	@Override
	public void saveDataToDB(Context context, HttpTask httpTask) throws Exception
	{
		super.saveDataToDB(context, httpTask);
		// Only on TaskError.NONE is the result cast to LoginEntity and stored through
		// GlobalManager, so a failed registration leaves any cached account untouched.
		if (getTaskError() == HttpResponse.TaskError.NONE)
		{
			//保存用户登录信息到本地缓存，供程序使用
			GlobalManager.setLoginEntity(context, (LoginEntity)getJsonEntity());
		}
	}
}
