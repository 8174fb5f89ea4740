/*
 * Base activity that closes a duplicate launcher start when it is not the task root, skips saving
 * instance state, and wraps runtime permission requests. requestPermissions checks each
 * permission, stores the allow and disallow callbacks in fields when any permission is missing,
 * and asks the system; onRequestPermissionsResult then runs one of them. Because the callbacks
 * live in fields, a second request made before the first result arrives replaces the first pair.
 */
package com.common.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain 基类
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 权限请求码
     */
    private static final int REQUEST_PERMISSION = 1;

    /**
     * 请求已允许权限后调用
     */
    private PermissionRunnable allow;

    /**
     * 请求未允许权限后调用
     */
    private Runnable disallow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** 如果当前应用不是正常启动并且当前Activity不是根Activity就结束当前Activity */
        if (!isTaskRoot()) {
            // An activity started with the MAIN action and LAUNCHER category while it is not the
            // root of its task is finished at once, so it leaves the activities already in the
            // task on top.
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory("android.intent.category.LAUNCHER") &&
                    action.equals("android.intent.action.MAIN")) {
                finish();
            }
        }
    }

    /**
     * Skipping super means no view or fragment state is written to outState, so a recreated
     * activity starts from its initial layout; the lint check for the missing super call is
     * suppressed for that reason.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    /**
     * 动态权限请求
     */
    public void requestPermissions(String[] permissions, PermissionRunnable allow, Runnable disallow) {
        /* 逐个判断是否还有未通过的权限 */
        List<String> needPermissionList = new ArrayList<>();
        // Only permissions not yet granted are collected, so the system is asked just for the
        // missing ones.
        for (String permission : permissions) {
            int permissionResult = ActivityCompat.checkSelfPermission(this, permission);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                needPermissionList.add(permission);
            }
        }
        if (needPermissionList.size() > 0) {
            // 有权限没有通过，需要申请
            String[] needPermissions = new String[needPermissionList.size()];
            for (int i = 0; i < needPermissionList.size(); i++) {
                needPermissions[i] = needPermissionList.get(i);
            }
            // The callbacks are stored only when a system request is made, because
            // onRequestPermissionsResult reads them later.
            this.allow = allow;
            this.disallow = disallow;
            ActivityCompat.requestPermissions(this, needPermissions, REQUEST_PERMISSION);
        } else {
            // 所有权限都已经通过
            if (allow != null) {
                // Every permission is already granted, so allow runs at once with false, meaning
                // no dialog was shown; disallow is never called on this path.
                allow.run(false);
            }
        }
    }

    public void requestPermissions(String[] permissions, PermissionRunnable allow) {
        requestPermissions(permissions, allow, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with any other request code are left to super and run neither callback.
        if (REQUEST_PERMISSION == requestCode) {
            // 判断是否所有权限都已经通过了
            boolean isAllGranted = grantResults.length > 0;
            // An empty grantResults array, which a cancelled request can produce, counts as not
            // granted.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                // 所有权限通过之后调用
                if (this.allow != null) {
                    // true tells the callback that the permission dialog was shown during this
                    // request.
                    this.allow.run(true);
                }
            } else {
                if (disallow != null) {
                    disallow.run();
                }
            }
        }
    }

    /**
     * 权限请求已通过权限的回调
     */
    public interface PermissionRunnable {

        /**
         * 执行权限允许后的回调函数
         *
         * @param isRequested : true：表示已经弹出过授权页面，反之则表示之前已经授权
         */
        void run(boolean isRequested);

    }


}
