package com.renrarix.android.eduonline.vm.mine.event;

/**
 * 退出登录事件
 */

public class LogoutEvent {

}
