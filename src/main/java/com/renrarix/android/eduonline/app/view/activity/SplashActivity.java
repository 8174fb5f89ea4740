package com.renrarix.android.eduonline.app.view.activity;

import android.content.Intent;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.account.view.activity.LoginActivity;
import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.databinding.AppActivitySplashBinding;

import library.androidbase.util.android.ScreenDisplayModel;

/**
 * 启动页：显示logo片刻，已登录进入首页，未登录进入登录页
 */
public class SplashActivity extends EOActivity {

    /**
     * 启动页显示时间，单位：ms
     */
    private static final long SPLASH_TIME = 1000;

    private Handler handler = new Handler();

    @Override
    protected void initDatas(Intent intent) {

    }

    @Override
    protected void initDataBinding() {
        AppActivitySplashBinding binding = DataBindingUtil.setContentView(this, R.layout.app_activity_splash);
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void doAction() {
        handler.postDelayed(startRunnable, SPLASH_TIME);
    }

    private Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            if (AccountManager.getInstance().getAccount() != null) {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            }
            finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        ScreenDisplayModel.OPERATE_FULL_SCREEN.init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(startRunnable);
    }

    /**
     * 启动页不响应返回键
     */
    @Override
    public void onBackPressed() {
    }
}
