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
import com.renrarix.android.eduonline.app.vm.viewmodel.VMApp;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpObserver;
import com.renrarix.android.eduonline.common.rb.RequestBeforeUtil;
import com.renrarix.android.eduonline.common.rb.requestobject.RequestObjectParamFactory;
import com.renrarix.android.eduonline.databinding.AccountActivityForgetPasswordBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import library.androidbase.app.ToastUtil;
import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.android.KeyboardChangeAdjuster;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;

/**
 * 忘记密码：手机号、验证码和新密码
 */
public class ForgetPasswordActivity extends EOActivity {

    /**
     * 验证码类型：重置密码
     */
    private static final int TYPE_RESET_PASSWORD = 2;

    private VMApp vmApp;
    private VMAccount vmAccount;

    private KeyboardChangeAdjuster keyboardChangeAdjuster;
    private Disposable disposable;

    @Override
    protected void initDatas(Intent intent) {

    }

    @Override
    protected void initDataBinding() {
        vmApp = ViewModelProviders.of(this).get(VMApp.class);
        vmAccount = ViewModelProviders.of(this).get(VMAccount.class);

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
        // 服务端返回再次获取前的秒数
        vmApp.getGetVerificationCodeData().observe(this, new HttpObserver<BaseRequestData, Long>(this) {
            @Override
            public void httpSuccess(BaseRequestData requestData, List<Long> datas) {
                ToastUtil.showToast(ForgetPasswordActivity.this, R.string.account_ver_code_sent);
                countDown(datas.get(0));
            }
        });

        // 重置成功时VMAccount已保存服务端返回的账号，同登录一样进入首页
        vmAccount.getAccountData().observe(this, new HttpObserver<BaseRequestData, Account>(this) {
            @Override
            public void httpSuccess(BaseRequestData requestData, List<Account> datas) {
                ToastUtil.showToast(ForgetPasswordActivity.this, R.string.account_reset_password_success);
                Intent intent = new Intent(ForgetPasswordActivity.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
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
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * 获取验证码
     */
    private void getVerCode() {
        TextView etMobile = findViewById(R.id.et_mobile);
        RequestBeforeUtil.request(this, RequestBeforeUtil.getRequestViewParams(
                RequestObjectParamFactory.getValidaterTextViewEmptyParam(etMobile, R.string.account_please_input_mobile),
                RequestObjectParamFactory.getNormalParam(TYPE_RESET_PASSWORD)),
                new BaseRequestData(true, "getVerificationCode"), vmApp);
    }

    /**
     * 再次获取验证码的倒计时：按钮显示剩余秒数，结束前不可用
     */
    private void countDown(final long seconds) {
        final TextView btnVerCode = findViewById(R.id.btn_ver_code);
        btnVerCode.setEnabled(false);
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long passed) throws Exception {
                        if (passed < seconds) {
                            btnVerCode.setText(getString(R.string.account_resend_ver_code, seconds - passed));
                        } else {
                            btnVerCode.setText(R.string.account_get_ver_code);
                            btnVerCode.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * 重置密码：updatePassword的三个参数依次为手机号（代替token）、验证码（代替旧密码，同样MD5后发送）和新密码，
     * 服务端用发到该手机号的验证码校验
     */
    private void submit() {
        TextView etMobile = findViewById(R.id.et_mobile);
        TextView etVerCode = findViewById(R.id.et_ver_code);
        TextView etPassword = findViewById(R.id.et_password);
        RequestBeforeUtil.request(this, RequestBeforeUtil.getRequestViewParams(
                RequestObjectParamFactory.getValidaterTextViewEmptyParam(etMobile, R.string.account_please_input_mobile),
                RequestObjectParamFactory.getValidaterTextViewEmptyParam(etVerCode, R.string.account_please_input_ver_code),
                RequestObjectParamFactory.getValidaterTextViewLengthParam(etPassword, R.string.account_please_input_password, 6, 20)),
                new BaseRequestData(true, "updatePassword"), vmAccount);
    }

    public void onClick(View view) {
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ib_back:
                        finish();
                        break;
                    case R.id.btn_ver_code:
                        getVerCode();
                        break;
                    case R.id.btn_submit:
                        submit();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
