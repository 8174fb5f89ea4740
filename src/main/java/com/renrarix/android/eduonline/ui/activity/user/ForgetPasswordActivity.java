/*
 * Resets a password by phone number in two requests. First a verification code is requested for a
 * valid mobile number. Then the number, an MD5 hash of the new password and the received code are
 * submitted together. After a code is sent, a handler message that reschedules itself refreshes
 * the code button once per second, showing the seconds left and keeping the button disabled until
 * sixty seconds have passed. getVerifyCodeTime is the state shared between the success callback
 * that sets it and handleMessage that reads it. A successful reset, or a login broadcast, closes
 * the screen.
 */
package com.renrarix.android.eduonline.ui.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.http.request.user.GetVerifyCodeRequest;
import com.renrarix.android.eduonline.http.request.user.GetVerifyCodeRequestEntity;
import com.renrarix.android.eduonline.http.request.user.ResetPasswordRequest;
import com.renrarix.android.eduonline.http.request.user.ResetPasswordRequestEntity;
import com.renrarix.android.eduonline.http.response.user.GetVerifyCodeResponse;
import com.renrarix.android.eduonline.http.response.user.ResetPasswordResponse;
import library.androidbase.util.java.MD5Util;
import com.renrarix.android.eduonline.ui.activity.EOActivity;

import util.base.JsonEntity;
import library.androidbase.util.java.StringUtil;
import util.http.HttpManager;
import util.http.HttpResponse;
import util.widget.ToastUtil;

public class ForgetPasswordActivity extends EOActivity
{
    private static final String TAG = "ForgetPasswordActivity";
    /**
     * Cooldown before another code may be requested, in milliseconds: 60 * 1000 = 60000.
     */
    private static final int REGET_VERIFY_CODE_TIME = 60 * 1000;
    /**
     * The what value of the handler message that redraws the code button.
     */
    private static final int MSG_REFRESH_VERIFY_CODE_BUTTON = 1;

    /**
     * Wall-clock time of the last successful code send; it stays zero until one succeeds, and only
     * the countdown reads it.
     */
    private long getVerifyCodeTime;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Registers with 1, the same value LoginActivity passes to getFullAction for its login
        // broadcast, so broadcastLogin below can close this screen.
        initBroadcast(1);

        setContentView(R.layout.user_activity_forget_password);
        initViews();
    }

    private void initViews()
    {
        View v = findViewById(R.id.iv_back);
        v.setOnClickListener(this);

        v = findViewById(R.id.btn_verify_code);
        v.setOnClickListener(this);

        v = findViewById(R.id.btn_submit);
        v.setOnClickListener(this);
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode()
    {
        TextView tv = (TextView) findViewById(R.id.et_account);
        String mobile = tv.getText().toString().trim();
        // The number is validated locally, so malformed input never sends a request or starts the
        // cooldown.
        if (!StringUtil.isMobile(mobile))
        {
            ToastUtil.showToast(this, R.string.user_mobilephone_number_error);
        }
        else
        {
            showLoadingView();

            // The purpose string "resetPassword" is sent along with the number.
            GetVerifyCodeRequestEntity getVerifyCodeRequestEntity = new GetVerifyCodeRequestEntity(mobile, "resetPassword");
            GetVerifyCodeRequest request = new GetVerifyCodeRequest(this, getVerifyCodeRequestEntity);
            GetVerifyCodeResponse response = new GetVerifyCodeResponse(this, JsonEntity.class);

            HttpManager.startRequest(this, request, response, this);
        }
    }

    /**
     * 提交
     */
    private void submit()
    {
        TextView tv = (TextView) findViewById(R.id.et_account);
        String mobile = tv.getText().toString().trim();
        if (!StringUtil.isMobile(mobile))
        {
            ToastUtil.showToast(this, R.string.user_mobilephone_number_error);
        }
        else
        {
            tv = (TextView) findViewById(R.id.et_password);
            String password = tv.getText().toString().trim();
            // The password must be 6 to 20 characters after trimming; for example "abc12" (5) is
            // rejected and "abc123" (6) passes.
            if (StringUtil.isEmpty(password) || password.length() < 6 || password.length() > 20)
            {
                ToastUtil.showToast(this, R.string.user_password_error);
            }
            else
            {
                tv = (TextView) findViewById(R.id.et_verify_code);
                String verifyCode = tv.getText().toString().trim();
                // Only a minimum length of 4 is checked here, not the content.
                if (StringUtil.isEmpty(verifyCode) || verifyCode.length() < 4)
                {
                    ToastUtil.showToast(this, R.string.user_verify_code_error);
                }
                else
                {
                    showLoadingView();

                    // The password is hashed with MD5Util before it is placed in the request
                    // entity, so the plain text is not put into the entity.
                    ResetPasswordRequestEntity resetPasswordRequestEntity = new ResetPasswordRequestEntity(mobile, MD5Util.MD5(password), verifyCode);
                    ResetPasswordRequest request = new ResetPasswordRequest(this, resetPasswordRequestEntity);
                    ResetPasswordResponse response = new ResetPasswordResponse(this, JsonEntity.class);

                    HttpManager.startRequest(this, request, response, this);
                }
            }
        }
    }

    @Override
    protected void onHttpSuccess(HttpResponse response)
    {
        super.onHttpSuccess(response);

        if (response instanceof GetVerifyCodeResponse)
        {
            dismissLoadingView();
            ToastUtil.showToast(this, R.string.user_verify_code_send_ok);

            // The cooldown starts when the send succeeds, not when the button is tapped, so a
            // failed request never disables the button.
            getVerifyCodeTime = System.currentTimeMillis();
            // Starts the countdown loop at once instead of waiting a second for the first redraw.
            handler.sendEmptyMessage(MSG_REFRESH_VERIFY_CODE_BUTTON);
        }
        else if (response instanceof ResetPasswordResponse)
        {
            dismissLoadingView();
            ToastUtil.showToast(this, R.string.user_set_password_success);
            finish();
        }
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);

        switch (msg.what)
        {
            case MSG_REFRESH_VERIFY_CODE_BUTTON:
                // For example, 12345 ms after the send, (60000 - 12345) / 1000 = 47 is shown and
                // the button stays disabled. Past 60000 ms the normal label returns and the button
                // is enabled. At exactly 60000 ms it still shows 0 and stays disabled.
                long time = System.currentTimeMillis() - getVerifyCodeTime;
                TextView tv = (TextView) findViewById(R.id.btn_verify_code);
                if (time > REGET_VERIFY_CODE_TIME)
                {
                    tv.setText(R.string.user_get_verify_code);
                    tv.setEnabled(true);
                }
                else
                {
                    String timeString = "" + (REGET_VERIFY_CODE_TIME - time) / 1000;
                    tv.setText(getString(R.string.user_reget_verify_code, timeString));
                    tv.setEnabled(false);
                }

                // Rescheduled on every pass, including after the button is re-enabled, so once
                // started the loop keeps running while the handler delivers messages.
                handler.sendEmptyMessageDelayed(MSG_REFRESH_VERIFY_CODE_BUTTON, 1000);
                break;
        }
    }

    @Override
    protected void broadcastLogin(String message)
    {
        // Any login broadcast that reaches this screen through the base class closes it.
        finish();
    }

    @Override
    public void onClick(View v)
    {
        if (clickable)
        {
            // Clicks are ignored while clickable is false; the base handler runs before the id
            // switch.
            super.onClick(v);

            switch (v.getId())
            {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.btn_submit:
                    submit();
                    break;
                case R.id.btn_verify_code:
                    getVerifyCode();
                    break;
            }
        }
    }

    @Override
    protected String getHttpCallbackTag()
    {
        return TAG;
    }
}
