package com.renrarix.android.eduonline.vm.mine.event;

/**
 * 更新个人页面事件
 */
public class UpdatePersonInfoEvent {
}
