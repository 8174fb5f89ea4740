package com.renrarix.android.eduonline.account.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.account.vm.pojo.Account;
import com.renrarix.android.eduonline.account.vm.viewmodel.VMAccount;
import com.renrarix.android.eduonline.app.view.activity.EOActivity;
import com.renrarix.android.eduonline.app.view.activity.HomeActivity;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpObserver;
import com.renrarix.android.eduonline.common.rb.RequestBeforeUtil;
import com.renrarix.android.eduonline.common.rb.requestobject.RequestObjectParamFactory;
import com.renrarix.android.eduonline.databinding.AccountActvityLoginBinding;

import java.util.List;

import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.android.KeyboardChangeAdjuster;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;

/**
 * 登录：手机号和密码校验通过后登录，成功后保存账号并进入首页
 */
public class LoginActivity extends EOActivity {

    private VMAccount vmAccount;

    private KeyboardChangeAdjuster keyboardChangeAdjuster;

    @Override
    protected void initDatas(Intent intent) {

    }

    @Override
    protected void initDataBinding() {
        vmAccount = ViewModelProviders.of(this).get(VMAccount.class);

        AccountActvityLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.account_actvity_login);
        binding.setLifecycleOwner(this);
        binding.setHandleLogin(this);
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));
        keyboardChangeAdjuster = new KeyboardChangeAdjuster(getWindow(), findViewById(android.R.id.content));
        keyboardChangeAdjuster.enable();
    }

    @Override
    protected void doAction() {
        // 登录成功时VMAccount已保存账号
        vmAccount.getAccountData().observe(this, new HttpObserver<BaseRequestData, Account>(this) {
            @Override
            public void httpSuccess(BaseRequestData requestData, List<Account> datas) {
                startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                finish();
            }
        });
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

    /**
     * 登录
     */
    private void login() {
        TextView etMobile = findViewById(R.id.et_mobile);
        TextView etPassword = findViewById(R.id.et_password);
        RequestBeforeUtil.request(this, RequestBeforeUtil.getRequestViewParams(
                RequestObjectParamFactory.getValidaterTextViewEmptyParam(etMobile, R.string.account_please_input_mobile),
                RequestObjectParamFactory.getValidaterTextViewLengthParam(etPassword, R.string.account_please_input_password, 6, 20)),
                new BaseRequestData(true, "login"), vmAccount);
    }

    /**
     * 忘记密码
     */
    private void forgetPassword() {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    public void onClick(View view) {
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_login:
                        login();
                        break;
                    case R.id.btn_forget_password:
                        forgetPassword();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
