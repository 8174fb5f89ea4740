/*
 * Shares the logged-in behavior of StudentAccount and TeacherAccount: any home button is selected
 * directly, login-gated actions run at once, and the home screen has four fragments.
 */
package com.renrarix.android.eduonline.vm.mine.manager;

import android.content.Context;

import com.renrarix.android.eduonline.vm.app.viewmodel.VMHome;

public abstract class LoginAccount implements IAccount {


    @Override
    public void clickHomeButton(Context context, VMHome vmHome, int index) {
        vmHome.getSelectButtonIndex().setValue(index);
    }

    @Override
    public void dowithByLogin(Context activity, Runnable runnable) {
        runnable.run();
    }

    @Override
    public int getHomeFragmentCount() {
        return 4;
    }

    @Override
    public int getHomeSelectButtonIndex() {
        return 0;
    }

    @Override
    public int getRoomCheckIndex1() {
        return 1;
    }

}
