/*
 * Gives the teacher variant of the logged-in account: teacher fragments, courseware upload
 * allowed, the finish dialog when leaving the whiteboard, and the getChairmanpwd value as the
 * TalkPlus password.
 */
package com.renrarix.android.eduonline.vm.mine.manager;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.renrarix.android.eduonline.view.course.fragment.TCourseFragment;
import com.renrarix.android.eduonline.view.mine.fragment.TMineFragment;
import com.renrarix.android.eduonline.view.room.dialog.RoomDialogUtil;
import com.renrarix.android.eduonline.vm.course.entity.VelmeRenEntity;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMGlobal;

public class TeacherAccount extends LoginAccount {

    @Override
    public Fragment getMineFragment() {
        return new TMineFragment();
    }

    @Override
    public Fragment getCourseFragment() {
        return new TCourseFragment();
    }

    @Override
    public void showWhiteBoardExitDialog(Context activity, VMGlobal vmGlobal) {
        RoomDialogUtil.showWhiteboardFinishDialog(activity, vmGlobal);
    }

    @Override
    public String getTalkPlusPassword(VelmeRenEntity velmeRenEntity) {
        return velmeRenEntity.getChairmanpwd();
    }

    @Override
    public int getRoomCheckIndex1() {
        // Overrides the LoginAccount value of 1, so teachers get 0 here.
        return 0;
    }

    @Override
    public int getTalkPlusUserRole() {
        // TalkPlus role 0, against 2 for students.
        return 0;
    }

    @Override
    public boolean uploadCourseware() {
        // The only implementation here that returns true, and it shows no toast.
        return true;
    }

}
