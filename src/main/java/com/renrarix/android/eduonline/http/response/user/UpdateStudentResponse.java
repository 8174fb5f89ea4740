/*
 * After a successful student-info update, splices the returned StudentEntity into the cached login
 * record and saves that record again.
 */
package com.renrarix.android.eduonline.http.response.user;

import android.content.Context;

import com.renrarix.android.eduonline.entity.user.LoginEntity;
import com.renrarix.android.eduonline.entity.user.StudentEntity;
import com.renrarix.android.eduonline.http.response.EOHttpResponse;
import com.renrarix.android.eduonline.manager.GlobalManager;

import util.base.JsonEntity;
import util.http.HttpResponse;
import util.http.HttpTask;

/**
 * 更新用户学生信息Response
 * 
 *
 */
public class UpdateStudentResponse extends EOHttpResponse
{
	/**
	 * 创建一个UpdateStudentResponse对象
	 * 
	 * @param context 上下文
	 */
	public UpdateStudentResponse(Context context,Class<? extends JsonEntity> classObject)
	{
		super(context,classObject);
	}
	@Override
	public void saveDataToDB(Context context, HttpTask httpTask) throws Exception
	{
		super.saveDataToDB(context, httpTask);
		if (getTaskError() == HttpResponse.TaskError.NONE)
		{
			// The cast assumes StudentEntity as the result class; the cached LoginEntity is
			// changed in place, then passed back to setLoginEntity so the stored JSON matches the
			// in-memory object.
			StudentEntity entity = (StudentEntity)getJsonEntity();
			LoginEntity loginEntity = GlobalManager.getLoginEntity(context);
			loginEntity.getAccountEntity().setUserEntity(entity);
			GlobalManager.setLoginEntity(context, loginEntity);
		}
	}

}
