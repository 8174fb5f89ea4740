/*
 * Login response that keeps a free-form message string and, after the base saveDataToDB succeeds,
 * stores the parsed login result as the current session.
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
 * 登录Response
 *
 */
public class LoginResponse extends EOHttpResponse
{
	/** 登录消息内容 **/
	private String message = "";
	/**
	 *  获取登录消息内容
	 * @return
	 */
	public String getMessage()
	{
		return message;
	}
	/**
	 * 设置登录消息内容
	 * @param message
	 */
	public void setMessage(String message)
	{
		this.message = message;
	}
	
	/**
	 * 创建一个LoginResponse
	 * 
	 * @param context 上下文
	 */
	public LoginResponse(Context context,Class<? extends JsonEntity> classObject)
	{
		super(context,classObject);
	}
	@Override
	public void saveDataToDB(Context context, HttpTask httpTask) throws Exception
	{
		super.saveDataToDB(context, httpTask);
		// Only when the base step reports TaskError.NONE is the result cast to LoginEntity, which
		// assumes this response was built with that class; setLoginEntity then keeps it in memory
		// and writes its JSON through ShareManager.
		if (getTaskError() == HttpResponse.TaskError.NONE)
		{
			//保存用户登录信息到本地缓存，供程序使用
			GlobalManager.setLoginEntity(context, (LoginEntity)getJsonEntity());
		}
	}
}
