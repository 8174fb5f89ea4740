/*
 * Declares the operations whose behavior differs between the not-logged-in, student and teacher
 * account classes. NoneAccount implements it directly; StudentAccount and TeacherAccount implement
 * it through LoginAccount. AccountStatusManager holds the active one.
 */
package com.renrarix.android.eduonline.vm.mine.manager;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.renrarix.android.eduonline.vm.app.viewmodel.VMHome;
import com.renrarix.android.eduonline.vm.course.entity.VelmeRenEntity;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMGlobal;

/**
 * 登录接口
 */

public interface IAccount {

    /**
     * 主界面按钮点击操作
     *
     * @param activity
     * @param vmHome
     * @param index
     */
    void clickHomeButton(Context activity, VMHome vmHome, int index);

    /**
     * 是否可以上传课件界面
     *
     * @return
     */
    boolean uploadCourseware();

    /**
     * The implementations here return 1 when not logged in and 4 for logged-in accounts.
     */
    int getHomeFragmentCount();

    /**
     * 因为要登陆所做的操作
     */
    void dowithByLogin(Context activity, Runnable runnable);

    Fragment getCourseFragment();

    Fragment getMineFragment();

    int getHomeSelectButtonIndex();


    /**
     * Returns 0 for TeacherAccount and 1 for the other implementations here.
     */
    int getRoomCheckIndex1();

    /**
     * 获取TalkPlus登陆密码
     * @param velmeRenEntity
     * @return
     */
    String getTalkPlusPassword(VelmeRenEntity velmeRenEntity);

    /**
     * 获取TalkPlus用户角色
     * @return
     */
    int getTalkPlusUserRole();


    /**
     * 显示白板退出弹窗
     * @param activity
     * @param vmGlobal
     */
    void showWhiteBoardExitDialog(Context activity, VMGlobal vmGlobal);
}
