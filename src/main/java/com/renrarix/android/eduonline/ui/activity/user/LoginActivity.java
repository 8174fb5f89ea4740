/*
 * Signs the user in with a mobile number and a 6 to 20 character password, sending an MD5 hash of
 * the password, and offers links to registration and password reset. The value from the extra_path
 * intent extra is stored on the LoginResponse with setMessage. It is then put back into the
 * broadcast sent on success, so receivers of that broadcast get the same value. The screen does
 * not finish itself after success; it closes through broadcastLogin. A layout listener scrolls the
 * form up when the scroll view gets shorter.
 */
package com.renrarix.android.eduonline.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.user.LoginEntity;
import com.renrarix.android.eduonline.http.request.user.LoginRequest;
import com.renrarix.android.eduonline.http.request.user.LoginRequestEntity;
import com.renrarix.android.eduonline.http.response.user.LoginResponse;
import library.androidbase.util.java.MD5Util;
import com.renrarix.android.eduonline.ui.activity.EOActivity;

import library.androidbase.util.android.ApplicationUtil;
import util.base.BroadcastManager;
import library.androidbase.util.java.StringUtil;
import util.http.HttpManager;
import util.http.HttpResponse;
import util.widget.ToastUtil;

public class LoginActivity extends EOActivity
{
    private static final String TAG = "LoginActivity";
    /**
     * Replaced in onCreate by getStringExtra, which gives null when the starting intent has no
     * extra_path.
     */
    private String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Registers with 1, the value also passed to getFullAction in onHttpSuccess, so this
        // screen's own login broadcast can close it through broadcastLogin.
        initBroadcast(1);

        setContentView(R.layout.user_activity_login);

        Intent intent = getIntent();
        path = intent.getStringExtra("extra_path");

        initViews();
    }

    private void initViews()
    {
        View v = findViewById(R.id.btn_login);
        v.setOnClickListener(this);

        v = findViewById(R.id.tv_register);
        v.setOnClickListener(this);

        v = findViewById(R.id.tv_forget_password);
        v.setOnClickListener(this);

        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        sv.addOnLayoutChangeListener(new View.OnLayoutChangeListener()
        {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
            {
                ScrollView sv = (ScrollView) findViewById(R.id.sv);
                // A height smaller than before is taken as the soft keyboard opening; growth and
                // unchanged sizes are ignored.
                int height = bottom - top;
                int oldHeight = oldBottom - oldTop;
                int marginBottom = getResources().getDimensionPixelSize(R.dimen.size390);
                if (height < oldHeight)
                {
                    /*
                     * 当键盘弹出时，向上滚动一定的距离，显示被键盘挡住的文字
                     */
                    int scrollY = marginBottom - height;
                    // The scroll distance is the size390 dimension minus the new height; for
                    // example, a 900 px dimension and a 600 px viewport scroll by 300 px.
                    sv.scrollBy(0, scrollY);
                }
            }
        });
    }

    /**
     * 登录
     */
    private void login()
    {
        TextView tv = (TextView) findViewById(R.id.et_account);
        String mobile = tv.getText().toString().trim();
        // At least 11 characters are required, and only the first 11 are checked with isMobile;
        // the full trimmed text, including any extra characters, is what gets sent.
        if (mobile.length() < 11 || !StringUtil.isMobile(mobile.substring(0, 11)))
        {
            ToastUtil.showToast(this, R.string.user_mobilephone_number_error);
        }
        else
        {
            tv = (TextView) findViewById(R.id.et_password);
            String password = tv.getText().toString().trim();
            // Same rule as the reset screen: 6 to 20 characters after trimming.
            if (StringUtil.isEmpty(password) || password.length() < 6 || password.length() > 20)
            {
                ToastUtil.showToast(this, R.string.user_password_error);
            }
            else
            {
                // The keyboard is hidden only once both checks have passed and the request is
                // about to start.
                ApplicationUtil.hideSoftInput(this, getCurrentFocus());
                showLoadingView();

                LoginRequestEntity entity = new LoginRequestEntity(mobile, MD5Util.MD5(password));
                LoginRequest request = new LoginRequest(this, entity);
                LoginResponse response = new LoginResponse(this, LoginEntity.class);
                // The incoming path is stored on the response so it is available again in
                // onHttpSuccess.
                response.setMessage(path);

                HttpManager.startRequest(this, request, response, this);
            }
        }
    }

    @Override
    protected void onHttpSuccess(HttpResponse response)
    {
        super.onHttpSuccess(response);

        if (response instanceof LoginResponse)
        {
            dismissLoadingView();
            // The action is built from 1, and the stored path is carried in extra_object; this
            // screen and ForgetPasswordActivity both register with 1 and finish in broadcastLogin.
            Intent intent = new Intent(BroadcastManager.getFullAction(this, 1));
            intent.putExtra("extra_object", ((LoginResponse) response).getMessage());
            sendBroadcast(intent);
        }
    }

    /**
     * 注册
     */
    private void register()
    {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    /**
     * 忘记密码
     */
    private void forgetPassword()
    {
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Closing happens here rather than in onHttpSuccess, so the screen leaves when the base class
     * reports the login broadcast.
     */
    @Override
    protected void broadcastLogin(String message)
    {
        finish();
    }

    @Override
    public void onClick(View v)
    {
        // Clicks are ignored while clickable is false; the base handler runs before the id switch.
        if (clickable)
        {
            super.onClick(v);

            switch (v.getId())
            {
                case R.id.btn_login:
                    login();
                    break;
                case R.id.tv_register:
                    register();
                    break;
                case R.id.tv_forget_password:
                    forgetPassword();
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
