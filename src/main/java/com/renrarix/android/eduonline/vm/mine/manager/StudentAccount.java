/*
 * Gives the student variant of the logged-in account: student course and personal fragments, no
 * courseware upload, and the getConfuserpwd value as the TalkPlus password.
 */
package com.renrarix.android.eduonline.vm.mine.manager;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.common.app.ToastUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.EOApplication;
import com.renrarix.android.eduonline.view.course.fragment.SCourseFragment;
import com.renrarix.android.eduonline.view.mine.fragment.SMineFragment;
import com.renrarix.android.eduonline.view.room.dialog.RoomDialogUtil;
import com.renrarix.android.eduonline.vm.course.entity.VelmeRenEntity;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMGlobal;

public class StudentAccount extends LoginAccount {

    @Override
    public Fragment getMineFragment() {
        // Each call builds a new fragment instance rather than reusing one.
        return new SMineFragment();
    }

    @Override
    public Fragment getCourseFragment() {
        return new SCourseFragment();
    }

    @Override
    public boolean uploadCourseware() {
        // Shows the teacher-only notice and returns false, the same as NoneAccount.
        ToastUtil.showToast(EOApplication.context, R.string
                .only_teacher_account_can_upload_courseware_please_login_teacher_account);
        return false;
    }

    @Override
    public void showWhiteBoardExitDialog(Context activity, VMGlobal vmGlobal) {
        // Students get the exit dialog, while TeacherAccount shows the finish dialog instead.
        RoomDialogUtil.showWhiteboardExitDialog(activity, vmGlobal);
    }

    @Override
    public String getTalkPlusPassword(VelmeRenEntity velmeRenEntity) {
        return velmeRenEntity.getConfuserpwd();
    }

    @Override
    public int getTalkPlusUserRole() {
        // Role 2 here, against 0 for TeacherAccount and -1 for NoneAccount.
        return 2;
    }

}
