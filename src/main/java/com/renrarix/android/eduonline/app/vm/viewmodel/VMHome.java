/*
 * Drives the home screen's bottom tabs. initFragments rebuilds the tab fragments from the current
 * IAccountStatus, and setFragment shows one of them while hiding the rest. Clicks on the two home
 * buttons pass through ViewEventUtil to the account status, which decides what each click does
 * with this ViewModel. selectButtonIndex holds the chosen tab and starts at the course tab.
 * isSelect is a static helper that marks a button as selected.
 */
package com.renrarix.android.eduonline.app.vm.viewmodel;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.account.vm.manager.AccountStatusManager;
import com.renrarix.android.eduonline.account.vm.manager.IAccountStatus;

import java.util.List;

import library.androidbase.app.ViewEventUtil;

public class VMHome extends ViewModel {

    public static final int HOME_BUTTON_INDEX_COURSE = 0;
    public static final int HOME_BUTTON_INDEX_MINE = 1;

    /**
     * Chosen tab index, one of the HOME_BUTTON_INDEX constants; the constructor sets it, so
     * observers never see null.
     */
    private MutableLiveData<Integer> selectButtonIndex = new MutableLiveData<>();


    public VMHome() {
        selectButtonIndex.setValue(HOME_BUTTON_INDEX_COURSE);
    }


    public MutableLiveData<Integer> getSelectButtonIndex() {
        return selectButtonIndex;
    }

    /**
     * 初始化各个fragment
     * @param fragmentManager
     */
    public void initFragments(FragmentManager fragmentManager, List<Fragment> fragments) {
        // Removing the old fragments first keeps a rebuilt set from stacking on top of the
        // previous one in R.id.fl_content.
        clearFragments(fragmentManager, fragments);
        IAccountStatus accountStatus = AccountStatusManager.getInstance().getAccountStatus();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < accountStatus.getHomeFragmentCount(); i++) {
            Fragment f = createFragment(i);
            transaction.add(R.id.fl_content, f);
            fragments.add(f);
        }
        // commitAllowingStateLoss lets this run even after the activity state was saved, but the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void clearFragments(FragmentManager fragmentManager, List<Fragment> fragments) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (final Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
        fragments.clear();
    }

    private Fragment createFragment(int index) {
        return AccountStatusManager.getInstance().getAccountStatus().createFragment(index);
    }

    /**
     * index must fall within the fragments list, or get throws; every fragment is hidden before
     * the chosen one is shown, so only that one stays visible.
     */
    public void setFragment(FragmentManager fragmentManager, List<Fragment> fragments, int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
        transaction.show(fragments.get(index));
        transaction.commitAllowingStateLoss();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Button ids map to tab indexes here; the account status receives this ViewModel and
            // decides whether the tab changes.
            switch (view.getId()) {
                case R.id.btn_course:
                    AccountStatusManager.getInstance().getAccountStatus().clickHomeButton(view.getContext(), VMHome.this, HOME_BUTTON_INDEX_COURSE);
                    break;

                case R.id.btn_mine:
                    AccountStatusManager.getInstance().getAccountStatus().clickHomeButton(view.getContext(), VMHome.this, HOME_BUTTON_INDEX_MINE);
                    break;
            }
        }
    };

    public void onClick(View v) {
        ViewEventUtil.click(v, onClickListener);
    }

    /**
     * A view is selected exactly when its own index equals the current one, e.g. index 1 with
     * current 1.
     */
    public static void isSelect(View view, int index, int currentPosition) {
        view.setSelected(index == currentPosition);
    }
}
