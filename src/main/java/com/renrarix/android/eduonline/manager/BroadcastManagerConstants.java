package com.renrarix.android.eduonline.manager;

/**
 * 广播类型对应常量
 *
 */
public class BroadcastManagerConstants
{
	/** 登录成功操作请求 */
	public static final int ACTION_LOGIN	= 1;
	/** 退出登录操作请求 */
	public static final int ACTION_LOGOUT	= 2;
	/**退出应用操作请求*/
	public static final int ACTION_EXIT		= 3;
	/**APP下载请求*/
	public static final int ACTION_DOWNLOAD_APP		= 4;
	/**微信支付请求*/
	public static final int ACTION_WX_PAY		= 5;
}
