/*
 * Hosts the home screen's tab fragments, with the VMHome view model deciding which one is visible.
 * initDataBinding must run before initViews and doAction, because both of those use vmHome.
 * initViews fills the shared fragment list, and doAction observes the selected tab index. Each
 * index change swaps the shown fragment through the view model and switches the status bar between
 * dark and light mode. Leaving needs two back presses within one second, and logout opens the
 * login screen before handing over to the parent class.
 */
package com.renrarix.android.eduonline.app.view.activity;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.account.view.activity.LoginActivity;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMHome;
import com.renrarix.android.eduonline.databinding.AppActivityHomeBinding;

import java.util.ArrayList;
import java.util.List;

import library.androidbase.app.ToastUtil;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;

public class HomeActivity extends EOActivity {

    private VMHome vmHome;

    /**
     * Filled by vmHome.initFragments and then passed back on every tab switch, so both calls work
     * on this same list instance.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Time of the last back press in milliseconds. Because it starts at zero, the first press
     * always sees a huge gap and never exits.
     */
    private long timestamp = 0;

    @Override
    protected void initDatas(Intent intent) {

    }

    @Override
    protected void initDataBinding() {
        // Scoped to this activity, so the same VMHome instance is returned here and wherever else
        // this activity asks for it.
        vmHome = ViewModelProviders.of(this).get(VMHome.class);

        AppActivityHomeBinding binding = DataBindingUtil.setContentView(this, R.layout.app_activity_home);
        binding.setLifecycleOwner(this);
        binding.setVmHome(vmHome);
    }

    @Override
    protected void initViews() {
        vmHome.initFragments(getSupportFragmentManager(),fragments);
    }



    @Override
    protected void doAction() {
        vmHome.getSelectButtonIndex().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                vmHome.setFragment(getSupportFragmentManager(),fragments,integer);
                // The status bar mode follows the tab on every change, not only on resume.
                changeSystemUIByTab(integer);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
        // Reapplied on each return because the other screens set light mode in their own onResume.
        // The index must already hold a value, since it is unboxed to int here.
        changeSystemUIByTab(vmHome.getSelectButtonIndex().getValue());
    }

    /**
     * Home is under every other screen, so after logout it is the one that opens the login screen.
     */
    @Override
    protected void logout() {
        startActivity(new Intent(this, LoginActivity.class));
        super.logout();
    }

    private void changeSystemUIByTab(int integer) {
        // Tab index 1 gets dark system UI, and every other index gets light.
        if(integer == 1) {
            SystemUIUtil.setDarkMode(getWindow());
        } else {
            SystemUIUtil.setLightMode(getWindow());
        }
    }

    @Override
    public void onBackPressed() {
        // Example: presses at 5000 and 5800 ms give a gap of 800, which is at most 1000, so the
        // second press calls super and leaves. Presses at 5000 and 6200 ms give a gap of 1200, so
        // only the timestamp moves. The timestamp update and the toast run in both cases.
        if(System.currentTimeMillis() - timestamp <= 1000) {
            super.onBackPressed();
        }
        timestamp = System.currentTimeMillis();
        ToastUtil.showToast(this, R.string.press_again_exit_yhx);
    }
}
