/*
 * Fragment base that forwards permission requests to its host activity, which must be a
 * BaseActivity or the cast throws ClassCastException; no disallow callback is passed on.
 */
package com.common.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

// UI层处理逻辑
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void requestPermissions(String[] permissions, BaseActivity.PermissionRunnable allow) {
        ((BaseActivity) getActivity()).requestPermissions(permissions, allow);
    }


}
