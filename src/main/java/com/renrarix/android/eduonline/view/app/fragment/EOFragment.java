/*
 * Base fragment that fixes the setup order for subclasses: onCreateView asks initDataBinding for
 * the binding, passes its root to initViews and returns that root, and doAction runs once the host
 * activity is created. Each instance stays registered with the default EventBus from onCreate to
 * onDestroy. Loading and HTTP-error helpers forward to the hosting EOActivity.
 */
package com.renrarix.android.eduonline.view.app.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.app.BaseFragment;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.vm.mine.event.LogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class EOFragment extends BaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering in onCreate and unregistering in onDestroy covers the fragment's whole life,
        // across any recreation of its view.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initDataBinding must return a non-null binding; its root is both passed to initViews and
        // returned as the fragment's view.
        ViewDataBinding binding = initDataBinding(inflater, container);
        initViews(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so views set up in initViews are ready when doAction runs.
        doAction();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    protected abstract ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initViews(View view);

    protected abstract void doAction();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
    }

    /**
     * The fragment must be attached to an EOActivity; otherwise getActivity returns null or the
     * cast fails.
     */
    public void onHttpError(ResponseData response) {
        ((EOActivity) getActivity()).onHttpError(response);
    }

    public void showLoadingView(){
        ((EOActivity) getActivity()).showLoadingView();
    }

    public void dismissLoadingView(){
        ((EOActivity) getActivity()).dismissLoadingView();
    }

}
