/*
 * After a successful teacher-info update, splices the returned TeacherEntity into the cached login
 * record and saves that record again.
 */
package com.renrarix.android.eduonline.http.response.user;

import android.content.Context;

import com.renrarix.android.eduonline.entity.user.LoginEntity;
import com.renrarix.android.eduonline.entity.user.TeacherEntity;
import com.renrarix.android.eduonline.http.response.EOHttpResponse;
import com.renrarix.android.eduonline.manager.GlobalManager;

import util.base.JsonEntity;
import util.http.HttpResponse;
import util.http.HttpTask;

/**
 * 更新教师信息Response
 *
 */
public class UpdateTeacherResponse extends EOHttpResponse
{
	/**
	 * 创建一个UpdateTeacherResponse对象
	 * 
	 * @param context 上下文
	 */
	public UpdateTeacherResponse(Context context,Class<? extends JsonEntity> classObject)
	{
		super(context,classObject);
	}
	@Override
	public void saveDataToDB(Context context, HttpTask httpTask) throws Exception
	{
		super.saveDataToDB(context, httpTask);
		if (getTaskError() == HttpResponse.TaskError.NONE)
		{
			// The cast assumes TeacherEntity as the result class; the cached LoginEntity is
			// changed in place, then passed back to setLoginEntity so the stored JSON matches the
			// in-memory object.
			TeacherEntity entity = (TeacherEntity)getJsonEntity();
			LoginEntity loginEntity = GlobalManager.getLoginEntity(context);
			loginEntity.getAccountEntity().setUserEntity(entity);
			GlobalManager.setLoginEntity(context, loginEntity);
		}
	}

}
