package com.renrarix.android.eduonline.account.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.EOActivity;
import com.renrarix.android.eduonline.databinding.AccountActivityForgetPasswordBinding;

import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.android.KeyboardChangeAdjuster;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;

/**
 * 忘记密码：手机号、验证码和新密码
 */
public class ForgetPasswordActivity extends EOActivity {

    private KeyboardChangeAdjuster keyboardChangeAdjuster;

    @Override
    protected void initDatas(Intent intent) {

    }

    @Override
    protected void initDataBinding() {
        AccountActivityForgetPasswordBinding binding = DataBindingUtil.setContentView(this, R.layout.account_activity_forget_password);
        binding.setLifecycleOwner(this);
        binding.setHandleForgetPassword(this);
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));
        keyboardChangeAdjuster = new KeyboardChangeAdjuster(getWindow(), findViewById(android.R.id.content));
        keyboardChangeAdjuster.enable();
    }

    @Override
    protected void doAction() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
        SystemUIUtil.setLightMode(getWindow());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        keyboardChangeAdjuster.disable();
    }

    public void onClick(View view) {
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ib_back:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
