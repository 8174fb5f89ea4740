/*
 * Strategy interface for how the home screen builds and switches its tabs, depending on sign-in
 * state.
 */
package com.renrarix.android.eduonline.account.vm.manager;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renrarix.android.eduonline.app.vm.viewmodel.VMHome;

public interface IAccountStatus {
    int getHomeFragmentCount();

    Fragment createFragment(int position);

    void clickHomeButton(Context context, VMHome vmHome, int position);
}
