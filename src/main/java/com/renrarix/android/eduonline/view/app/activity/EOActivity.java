package com.renrarix.android.eduonline.view.app.activity;

import android.os.Bundle;

import com.common.app.BaseActivity;
import com.common.app.ToastUtil;
import com.common.widget.CustomProgressDialog;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.vm.mine.event.LogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base screen: onCreate runs initDatas, initDataBinding, initViews, doAction in that order; it
 * shows one loading view at a time, turns a failed response into a toast and closes on logout.
 */
public abstract class EOActivity extends BaseActivity {

    private CustomProgressDialog loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole create/destroy span so every open screen hears the account events.
        EventBus.getDefault().register(this);
        initDatas();
        initDataBinding();
        initViews();
        doAction();
    }

    protected abstract void initDatas();

    protected abstract void initDataBinding();

    protected abstract void initViews();

    protected abstract void doAction();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        finish();
    }

    public void showLoadingView() {
        if (loadingView == null) {
            loadingView = new CustomProgressDialog(this);
        }
        if (!loadingView.isShowing()) {
            loadingView.show();
        }
    }

    public void showLoadingView(String message) {
        showLoadingView();
        loadingView.setMessage(message);
    }

    public void dismissLoadingView() {
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
    }

    /**
     * Code 1 is success; -2 means the server gave no answer, -1 that its answer could not be read,
     * any other code carries the server's message.
     */
    public void onHttpError(ResponseData response) {
        if (response.getCode() == -2) {
            ToastUtil.showToast(this, R.string.service_no_response_please_check_network_connect_status);
        } else if (response.getCode() == -1) {
            ToastUtil.showToast(this, R.string.service_data_exception_please_wait_and_retry);
        } else if (response.getCode() != 1) {
            ToastUtil.showToast(this, response.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoadingView();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
