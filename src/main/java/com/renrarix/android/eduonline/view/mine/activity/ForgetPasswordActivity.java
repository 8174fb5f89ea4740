/*
 * Lets a user reset a password by mobile number and verification code. A tap on the code button
 * checks the number and asks VMGetVerifyCode to send a code. A successful reply starts a
 * once-a-second countdown that keeps the button disabled and shows the seconds left until sixty
 * seconds pass. Submit checks the mobile, a password of 6 to 20 characters and a code of at least
 * four characters, then calls VMResetPassword; its successful reply shows a toast and closes the
 * screen. doAction observes the view models that initDataBinding creates, and onDestroy releases
 * the countdown and the keyboard adjuster.
 */
package com.renrarix.android.eduonline.view.mine.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import library.androidbase.util.android.KeyboardChangeAdjuster;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import library.androidbase.util.java.StringUtil;
import com.common.app.ToastUtil;
import com.common.app.ViewEventUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.MineActvityForgetPasswordBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.vm.mine.viewmodel.VMGetVerifyCode;
import com.renrarix.android.eduonline.vm.mine.viewmodel.VMResetPassword;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends EOActivity {
    // 重新获取时间，单位：ms
    private static final int REGET_VERIFY_CODE_TIME = 60 * 1000;

    private VMGetVerifyCode vmGetVerifyCode;
    private VMResetPassword vmResetPassword;

    private KeyboardChangeAdjuster keyboardChangeAdjuster;
    /**
     * Wall-clock millis of the last successful code request; each tick measures elapsed time from
     * here instead of counting ticks, so a delayed tick still shows the right number of seconds.
     */
    private long getVerifyCodeTime;
    /**
     * The running countdown subscription, or null before the first successful request; it is
     * replaced on each new success and disposed in onDestroy so the timer stops updating the
     * button.
     */
    private Disposable disposable;

    @Override
    protected void initDataBinding() {
        MineActvityForgetPasswordBinding binding = DataBindingUtil.setContentView(this, R.layout.mine_actvity_forget_password);
        binding.setLifecycleOwner(this);
        binding.setHandleForgetPassword(this);

        vmGetVerifyCode = ViewModelProviders.of(this).get(VMGetVerifyCode.class);
        vmResetPassword = ViewModelProviders.of(this).get(VMResetPassword.class);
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
        vmGetVerifyCode.getGetVerifyCodeData().observe(this, new Observer<ResponseData<String, Object>>() {
            @Override
            public void onChanged(@Nullable ResponseData<String, Object> data) {
                dismissLoadingView();
                onHttpError(data);
                // A code of 1 is treated as success; any other reply gets no further handling here
                // beyond onHttpError.
                if (data.getCode() == 1) {
                    ToastUtil.showToast(ForgetPasswordActivity.this, R.string.verify_code_send_to_mobile_please_check_and_accept);
                    getVerifyCodeTime = System.currentTimeMillis();
                    // Dispose of the previous countdown so two timers never write to the same
                    // button after a second successful request.
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    // An initial delay of 0 makes the first tick fire at once, so the button
                    // switches to the countdown immediately; observeOn moves each tick to the main
                    // thread because the tick changes a view.
                    disposable = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            long time = System.currentTimeMillis() - getVerifyCodeTime;
                            Button btnVerCode = (Button) findViewById(R.id.btn_ver_code);
                            // The button is re-enabled only once more than 60000 ms have passed
                            // since the request.
                            if (time > REGET_VERIFY_CODE_TIME) {
                                btnVerCode.setText(R.string.send_verify_code);
                                btnVerCode.setEnabled(true);
                            } else {
                                // Integer division truncates: after 15500 ms elapsed, (60000 -
                                // 15500) / 1000 = 44, so the button shows 44; at exactly 60000 ms
                                // it shows 0 and is re-enabled on the next tick.
                                String currentTime = ((REGET_VERIFY_CODE_TIME - time) / 1000) + "";
                                btnVerCode.setText(getString(R.string.retrieve, currentTime));
                                btnVerCode.setEnabled(false);
                            }
                        }
                    });
                }
            }
        });

        vmResetPassword.getResetPasswordData().observe(this, new Observer<ResponseData<String, Object>>() {
            @Override
            public void onChanged(@Nullable ResponseData<String, Object> data) {
                dismissLoadingView();
                onHttpError(data);
                if (data.getCode() == 1) {
                    ToastUtil.showToast(ForgetPasswordActivity.this, R.string.reset_password_success);
                    finish();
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
        // Turns off the keyboard adjuster that initViews enabled.
        keyboardChangeAdjuster.disable();

        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * 获取验证码
     */
    private void getVerCode() {
        String strMobile = ((TextView) findViewById(R.id.et_mobile)).getText().toString().trim();
        // Trimming first means a number made only of spaces counts as empty.
        if (StringUtil.isEmpty(strMobile)) {
            ToastUtil.showToast(this, R.string.please_input_mobile_number);
            return;
        }

        showLoadingView();
        vmGetVerifyCode.getVerifyCode(strMobile, "resetPassword");
    }

    /**
     * 提交
     */
    private void submit() {
        String strMobile = ((TextView) findViewById(R.id.et_mobile)).getText().toString().trim();
        if (StringUtil.isEmpty(strMobile)) {
            ToastUtil.showToast(this, R.string.please_input_mobile_number);
            return;
        }
        String strPassword = ((TextView) findViewById(R.id.et_password)).getText().toString().trim();
        // Length is checked after trimming and both bounds are inclusive: 6 and 20 characters
        // pass, while a 5-character password is rejected.
        if (StringUtil.isEmpty(strPassword) || strPassword.length() < 6 || strPassword.length() > 20) {
            ToastUtil.showToast(this, R.string.please_input_six_to_twenty_bit_password);
            return;
        }
        String strCode = ((TextView) findViewById(R.id.et_ver_code)).getText().toString().trim();
        // Only a minimum of four characters is enforced for the code; there is no upper limit.
        if (StringUtil.isEmpty(strCode) || strCode.length() < 4) {
            ToastUtil.showToast(this, R.string.please_input_verify_code);
            return;
        }

        showLoadingView();
        vmResetPassword.resetPassword(strMobile, strPassword, strCode);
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
