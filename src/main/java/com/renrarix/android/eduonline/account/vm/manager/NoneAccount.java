/*
 * Home-tab strategy used while signed out. Like LoginAccount, it gives a courses tab and a mine
 * tab.
 */
package com.renrarix.android.eduonline.account.vm.manager;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renrarix.android.eduonline.account.view.fragment.MineFragment;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMHome;
import com.renrarix.android.eduonline.course.view.fragment.CourseFragment;

public class NoneAccount implements IAccountStatus {
    @Override
    public int getHomeFragmentCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        // A new fragment is created on every call. Positions outside 0 and 1 return null.
        switch (position) {
            case 0:
                return new CourseFragment();
            case 1:
                return new MineFragment();
            default:
                break;
        }

        return null;
    }

    @Override
    public void clickHomeButton(Context context, VMHome vmHome, int position) {
        // Nothing depends on sign-in state here: the tapped position is stored in VMHome's
        // selected index.
        vmHome.getSelectButtonIndex().setValue(position);
    }
}
