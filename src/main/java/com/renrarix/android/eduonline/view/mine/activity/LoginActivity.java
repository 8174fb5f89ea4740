/*
 * Logs a user in with a mobile number and a password. login checks the input, hides the keyboard,
 * shows the loading view and calls VMLogin; doAction observes the reply. On success the activity
 * does not finish directly but posts a LoginEvent on the default EventBus, and onEventMainThread
 * closes the screen when that event arrives. The register and forgot-password buttons open their
 * own activities.
 */
package com.renrarix.android.eduonline.view.mine.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.KeyboardChangeAdjuster;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import library.androidbase.util.java.StringUtil;
import com.common.app.ToastUtil;
import com.common.app.ViewEventUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.MineActvityLoginBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.event.LoginEvent;
import com.renrarix.android.eduonline.vm.mine.viewmodel.VMLogin;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends EOActivity {
    /**
     * Created in initDataBinding; doAction and login both rely on it being set by then.
     */
    private VMLogin vmLogin;

    private KeyboardChangeAdjuster keyboardChangeAdjuster;

    @Override
    protected void initDataBinding() {
        MineActvityLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.mine_actvity_login);
        binding.setLifecycleOwner(this);
        binding.setHandleLogin(this);

        vmLogin = ViewModelProviders.of(this).get(VMLogin.class);
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));
        keyboardChangeAdjuster = new KeyboardChangeAdjuster(getWindow(), findViewById(android.R.id.content));
        keyboardChangeAdjuster.enable();
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void doAction() {
        vmLogin.getLoginData().observe(this, new Observer<ResponseData<AccountEntity, Object>>() {
            @Override
            public void onChanged(@Nullable ResponseData<AccountEntity, Object> data) {
                dismissLoadingView();
                onHttpError(data);
                // Success is signalled by an event rather than a direct finish, so every
                // registered LoginEvent subscriber, this activity included, can react to the same
                // login.
                if (data.getCode() == 1) {
                    EventBus.getDefault().post(new LoginEvent());
                }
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
        // Releases the keyboard adjuster that initViews enabled.
        keyboardChangeAdjuster.disable();
    }

    /**
     * 登录
     */
    private void login() {
        String strMobile = ((EditText) findViewById(R.id.et_mobile)).getText().toString().trim();
        // Only length is checked, not digits: an empty field or a 10-character entry is rejected,
        // while any 11 or more characters pass.
        if (strMobile.length() < 11) {
            ToastUtil.showToast(this, R.string.please_input_mobile_number);
            return;
        }
        String strPassword = ((EditText) findViewById(R.id.et_password)).getText().toString().trim();
        // Same inclusive 6 to 20 character rule as the reset-password screen, checked after
        // trimming.
        if (StringUtil.isEmpty(strPassword) || strPassword.length() < 6 || strPassword.length() > 20) {
            ToastUtil.showToast(this, R.string.please_input_six_to_twenty_bit_password);
            return;
        }

        // The keyboard is hidden before the loading view appears, so it does not stay open over
        // the loading view.
        ApplicationUtil.hideSoftInput(this, getCurrentFocus());
        showLoadingView();
        vmLogin.login(strMobile, strPassword);
    }

    /**
     * 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        finish();
    }

    /**
     * 注册
     */
    private void register() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    /**
     * 忘记密码
     */
    private void forgetPassword() {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    /**
     * Public click entry point, routed by view id; ids not listed in the switch are ignored.
     */
    public void onClick(View view) {
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ib_back:
                        finish();
                        break;
                    case R.id.btn_login:
                        login();
                        break;
                    case R.id.btn_register:
                        register();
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
