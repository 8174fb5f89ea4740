/*
 * Implements the not-logged-in state. Only the first home button works, login-gated actions open
 * LoginActivity, the fragment getters return null, and the home fragment count is 1.
 */
package com.renrarix.android.eduonline.vm.mine.manager;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.common.app.ToastUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.EOApplication;
import com.renrarix.android.eduonline.view.mine.activity.LoginActivity;
import com.renrarix.android.eduonline.view.mine.dialog.AccountDialogUtil;
import com.renrarix.android.eduonline.vm.app.viewmodel.VMHome;
import com.renrarix.android.eduonline.vm.course.entity.VelmeRenEntity;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMGlobal;

/**
 * 未登录状态
 */

public class NoneAccount implements IAccount {

    @Override
    public void clickHomeButton(Context context, VMHome vmHome, int index) {
        // Index 0 is the only button reachable without login. Any other index leaves the selection
        // unchanged and shows the login check dialog.
        if (index == 0) {
            vmHome.getSelectButtonIndex().setValue(index);
        } else {
            AccountDialogUtil.showCheckLoginDialog(context);
        }
    }

    @Override
    public boolean uploadCourseware() {
        ToastUtil.showToast(EOApplication.context, R.string
                .only_teacher_account_can_upload_courseware_please_login_teacher_account);
        return false;
    }

    @Override
    public void dowithByLogin(Context activity, Runnable runnable) {
        // The runnable is not run here; only the login screen is started.
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public Fragment getCourseFragment() {
        return null;
    }

    @Override
    public int getHomeSelectButtonIndex() {
        return 0;
    }

    @Override
    public int getHomeFragmentCount() {
        return 1;
    }

    @Override
    public Fragment getMineFragment() {
        return null;
    }

    @Override
    public int getRoomCheckIndex1() {
        return 1;
    }

    @Override
    public String getTalkPlusPassword(VelmeRenEntity velmeRenEntity) {
        return "";
    }

    @Override
    public int getTalkPlusUserRole() {
        // Returns -1, unlike the teacher value 0 and the student value 2; the TalkPlus password
        // above is empty.
        return -1;
    }

    /**
     * Does nothing, so no exit dialog appears in this state.
     */
    @Override
    public void showWhiteBoardExitDialog(Context activity, VMGlobal vmGlobal) {

    }

}
