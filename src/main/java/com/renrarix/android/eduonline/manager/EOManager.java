/*
 * Logs the user out in one static call: it starts a logout request, gives it a short head start,
 * then tears down the HTTP layer, the notification, the global and whiteboard caches and the
 * stored account, and finally broadcasts the logout action so listening screens can close.
 */
package com.renrarix.android.eduonline.manager;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.renrarix.android.eduonline.http.request.user.LogoutRequest;
import com.renrarix.android.eduonline.http.request.user.LogoutRequestEntity;
import com.renrarix.android.eduonline.http.response.user.LogoutResponse;

import renrarix.whiteboard.manager.WBCache;

import util.base.BroadcastManager;
import util.base.JsonEntity;
import util.http.HttpManager;

/**
 * 全局操作管理类
 *
 */
public class EOManager
{
	/**
	 * 退出登录并退出应用
	 * 
	 * @param context 上下文
	 */
	public static void doLogout(Context context)
	{
		//1、退出登录
		LogoutRequestEntity entity = 
				new LogoutRequestEntity(GlobalManager.getMainId(context));
		LogoutRequest request = new LogoutRequest(context, entity);
		LogoutResponse response = new LogoutResponse(context, JsonEntity.class);
		HttpManager.startRequest(context, request, response);
		try {
			// The 300 ms pause gives the started logout request a moment before
			// HttpManager.destory runs; nothing here waits for or checks its reply.
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		HttpManager.destory();
		
		NotificationManager notificationManager = (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE );
		notificationManager.cancel(1); 
		GlobalManager.destory();
		WBCache.destory();
		//2、清除本地缓存账号信息
		ShareManager.setAccount(context,"");
		// 通知主页面关闭
		Intent intent = new Intent(BroadcastManager.getFullAction(context, BroadcastManagerConstants.ACTION_LOGOUT));
		context.sendBroadcast(intent);
	}
}
