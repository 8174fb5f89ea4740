/*
 * Sign-up screen: the user enters a mobile number, requests a verification code sent to it, types
 * a password and the code, accepts the user agreement and registers. VMGetVerifyCode and
 * VMRegister each expose a LiveData result, and the observers in doAction dismiss the loading view
 * shown before each request, report errors and act on code 1. A successful code request starts an
 * RxJava timer that counts down REGET_VERIFY_CODE_TIME on the send button. A successful
 * registration posts a LoginEvent, and the event handler then closes the screen.
 */
package com.renrarix.android.eduonline.view.mine.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import library.androidbase.util.android.KeyboardChangeAdjuster;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import library.androidbase.util.java.StringUtil;
import com.common.app.ToastUtil;
import com.common.app.ViewEventUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.databinding.MineActvityRegisterBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.view.app.activity.WebViewActivity;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.event.LoginEvent;
import com.renrarix.android.eduonline.vm.mine.viewmodel.VMGetVerifyCode;
import com.renrarix.android.eduonline.vm.mine.viewmodel.VMRegister;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends EOActivity {

    /**
     * Address of the agreement page, passed through ServerSetting.url before WebViewActivity opens
     * it.
     */
    private static final String URL_AGREEMENT = "https://app.example:8443/static/userAgreement.html";

    /**
     * Cooldown in milliseconds (60000 = 60 s) before another code can be requested.
     */
    private static final int REGET_VERIFY_CODE_TIME = 60000;

    /**
     * Countdown subscription; replaced on each successful code request and disposed in onDestroy.
     */
    private Disposable disposable;
    /**
     * Wall-clock time of the last successful code request. Each tick computes the remaining time
     * from it rather than counting ticks, so late ticks do not make the countdown drift.
     */
    private long getVerifyCodeTime;

    private KeyboardChangeAdjuster keyboardChangeAdjuster;

    private VMGetVerifyCode vmGetVerifyCode;
    private VMRegister vmRegister;

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initDataBinding() {
        MineActvityRegisterBinding binding = DataBindingUtil.setContentView(this, R.layout.mine_actvity_register);
        binding.setLifecycleOwner(this);
        binding.setHandleRegister(this);
        vmGetVerifyCode = ViewModelProviders.of(this).get(VMGetVerifyCode.class);
        vmRegister = ViewModelProviders.of(this).get(VMRegister.class);
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));

        // Adjusts the content view for the soft keyboard; disabled again in onDestroy.
        keyboardChangeAdjuster = new KeyboardChangeAdjuster(getWindow(), findViewById(android.R.id.content));
        keyboardChangeAdjuster.enable();
    }

    @Override
    protected void doAction() {
        vmGetVerifyCode.getGetVerifyCodeData().observe(this, new Observer<ResponseData<String, Object>>() {
            @Override
            public void onChanged(@Nullable ResponseData<String, Object> data) {
                dismissLoadingView();
                onHttpError(data);

                if (data.getCode() == 1) {
                    ToastUtil.showToast(RegisterActivity.this, R.string.verify_code_send_to_mobile_please_check_and_accept);

                    // The cooldown starts when the server confirms, not when the button is tapped.
                    getVerifyCodeTime = System.currentTimeMillis();

                    // Any earlier timer is disposed first so two timers never write to the button
                    // at once.
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    // With zero initial delay it ticks at once and then every second, and it runs
                    // on the main thread because each tick touches views. After the cooldown ends
                    // it keeps ticking and just keeps the button enabled until it is disposed.
                    disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    long needTime = System.currentTimeMillis() - getVerifyCodeTime;
                                    Button button = findViewById(R.id.btn_ver_code);
                                    // Strictly greater than the cooldown, so at exactly 60000 ms
                                    // elapsed the else branch still shows 0 with the button
                                    // disabled; the button is enabled from the next tick on.
                                    if (needTime > REGET_VERIFY_CODE_TIME) {
                                        button.setText(R.string.send_verify_code);
                                        button.setEnabled(true);
                                    } else {
                                        // Integer division truncates: at needTime = 12500 ms,
                                        // (60000 - 12500) / 1000 = 47, with 47.5 cut down.
                                        String time = (REGET_VERIFY_CODE_TIME - needTime) / 1000 + "";
                                        button.setText(getString(R.string.retrieve, time));
                                        button.setEnabled(false);
                                    }
                                }
                            });
                }
            }
        });

        vmRegister.getRegisterData().observe(this, new Observer<ResponseData<AccountEntity, Object>>() {
            @Override
            public void onChanged(@Nullable ResponseData<AccountEntity, Object> data) {
                dismissLoadingView();
                onHttpError(data);

                if (data.getCode() == 1) {
                    // Success is announced with a LoginEvent instead of finishing here;
                    // onEventMainThread closes this screen when it receives one.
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
        // Undoes the enable call in initViews.
        keyboardChangeAdjuster.disable();

        // Stops the countdown so no tick runs against a destroyed activity.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Closes the screen whenever a LoginEvent is delivered on the main thread, including the one
     * posted after registration succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        finish();
    }

    private void getVerCode() {
        TextView et_mobile = findViewById(R.id.et_mobile);
        String mobile = et_mobile.getText().toString().trim();
        // Blank input shows a toast and sends no request.
        if (StringUtil.isEmpty(mobile)) {
            ToastUtil.showToast(this, R.string.please_input_mobile_number);
            return;
        }

        showLoadingView();
        // The literal "register" is passed as the purpose of the code request.
        vmGetVerifyCode.getVerifyCode(mobile, "register");
    }

    /**
     * Checks run in order (mobile, password, code, agreement), and the first failure shows its
     * toast and stops. Only when all of them pass does it show the loading view that the register
     * observer dismisses.
     */
    private void register() {
        TextView et_mobile = findViewById(R.id.et_mobile);
        String mobile = et_mobile.getText().toString().trim();
        if (StringUtil.isEmpty(mobile)) {
            ToastUtil.showToast(this, R.string.please_input_mobile_number);
            return;
        }
        TextView et_password = findViewById(R.id.et_password);
        String password = et_password.getText().toString().trim();
        // Trimmed length must be 6 to 20 inclusive: "abc12" (5) is rejected, "abc123" (6) is
        // accepted.
        if (StringUtil.isEmpty(password) || password.length() < 6 || password.length() > 20) {
            ToastUtil.showToast(this, R.string.please_input_six_to_twenty_bit_password);
            return;
        }
        TextView et_ver_code = findViewById(R.id.et_ver_code);
        String verCode = et_ver_code.getText().toString().trim();
        // At least four characters with no upper bound.
        if (StringUtil.isEmpty(verCode) || verCode.length() < 4) {
            ToastUtil.showToast(this, R.string.please_input_verify_code);
            return;
        }
        CheckBox cb_agree = findViewById(R.id.cb_agree);
        // The agreement is checked only after every field is valid.
        if (!cb_agree.isChecked()) {
            ToastUtil.showToast(this, R.string.you_no_agree_user_agreement);
            return;
        }

        showLoadingView();
        vmRegister.register(mobile, password, verCode);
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
                    case R.id.btn_register:
                        register();
                        break;
                    case R.id.btn_user_agreement:
                        // Opens the user agreement in WebViewActivity, using a localized title and
                        // the agreement address.
                        Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
                        intent.putExtra("extra_title", getString(R.string.user_agreement2));
                        intent.putExtra("extra_url", ServerSetting.url(URL_AGREEMENT));
                        startActivity(intent);
                        break;
                }
            }
        });
    }
}
