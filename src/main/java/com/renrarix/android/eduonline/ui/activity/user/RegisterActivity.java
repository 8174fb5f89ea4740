package com.renrarix.android.eduonline.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.user.LoginEntity;
import com.renrarix.android.eduonline.http.request.user.GetVerifyCodeRequest;
import com.renrarix.android.eduonline.http.request.user.GetVerifyCodeRequestEntity;
import com.renrarix.android.eduonline.http.request.user.RegisterRequest;
import com.renrarix.android.eduonline.http.request.user.RegisterRequestEntity;
import com.renrarix.android.eduonline.http.response.user.GetVerifyCodeResponse;
import com.renrarix.android.eduonline.http.response.user.RegisterResponse;
import library.androidbase.util.java.MD5Util;
import com.renrarix.android.eduonline.ui.activity.EOActivity;

import util.base.BroadcastManager;
import util.base.JsonEntity;
import library.androidbase.util.java.StringUtil;
import util.http.HttpManager;
import util.http.HttpResponse;
import util.widget.ToastUtil;

/**
 * 学生注册: mobile number, verify code, password and grade; a registered student is logged in at
 * once, like after LoginActivity.
 */
public class RegisterActivity extends EOActivity
{
    private static final String TAG = "RegisterActivity";
    private static final int REGET_VERIFY_CODE_TIME = 60 * 1000;
    private static final int MSG_REFRESH_VERIFY_CODE_BUTTON = 1;

    private long getVerifyCodeTime;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        initBroadcast(1);

        setContentView(R.layout.user_activity_register);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_verify_code).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode()
    {
        TextView tv = (TextView) findViewById(R.id.et_account);
        String mobile = tv.getText().toString().trim();
        if (!StringUtil.isMobile(mobile))
        {
            ToastUtil.showToast(this, R.string.user_mobilephone_number_error);
        }
        else
        {
            showLoadingView();

            GetVerifyCodeRequestEntity getVerifyCodeRequestEntity = new GetVerifyCodeRequestEntity(mobile, "register");
            GetVerifyCodeRequest request = new GetVerifyCodeRequest(this, getVerifyCodeRequestEntity);
            GetVerifyCodeResponse response = new GetVerifyCodeResponse(this, JsonEntity.class);

            HttpManager.startRequest(this, request, response, this);
        }
    }

    /**
     * 注册
     */
    private void register()
    {
        TextView tv = (TextView) findViewById(R.id.et_account);
        String mobile = tv.getText().toString().trim();
        tv = (TextView) findViewById(R.id.et_password);
        String password = tv.getText().toString().trim();
        tv = (TextView) findViewById(R.id.et_verify_code);
        String verifyCode = tv.getText().toString().trim();
        // grades start at 7, as in ChangeGradeActivity
        Spinner sp = (Spinner) findViewById(R.id.sp_grade);
        String grade = "" + (sp.getSelectedItemPosition() + 7);

        if (!StringUtil.isMobile(mobile))
        {
            ToastUtil.showToast(this, R.string.user_mobilephone_number_error);
        }
        else if (StringUtil.isEmpty(password) || password.length() < 6 || password.length() > 20)
        {
            ToastUtil.showToast(this, R.string.user_password_error);
        }
        else if (StringUtil.isEmpty(verifyCode) || verifyCode.length() < 4)
        {
            ToastUtil.showToast(this, R.string.user_verify_code_error);
        }
        else
        {
            showLoadingView();

            RegisterRequestEntity entity = new RegisterRequestEntity(mobile, MD5Util.MD5(password), grade, verifyCode);
            RegisterRequest request = new RegisterRequest(this, entity);
            RegisterResponse response = new RegisterResponse(this, LoginEntity.class);

            HttpManager.startRequest(this, request, response, this);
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

            getVerifyCodeTime = System.currentTimeMillis();
            handler.sendEmptyMessage(MSG_REFRESH_VERIFY_CODE_BUTTON);
        }
        else if (response instanceof RegisterResponse)
        {
            dismissLoadingView();
            // the new account is logged in: the screens waiting for a login are told so
            sendBroadcast(new Intent(BroadcastManager.getFullAction(this, 1)));
        }
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);

        switch (msg.what)
        {
            case MSG_REFRESH_VERIFY_CODE_BUTTON:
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
                    handler.sendEmptyMessageDelayed(MSG_REFRESH_VERIFY_CODE_BUTTON, 1000);
                }
                break;
        }
    }

    @Override
    protected void broadcastLogin(String message)
    {
        finish();
    }

    @Override
    public void onClick(View v)
    {
        if (clickable)
        {
            super.onClick(v);

            switch (v.getId())
            {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.btn_register:
                    register();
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
