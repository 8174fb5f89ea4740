package com.renrarix.android.eduonline.model.http.request;

/**
 * 登录：账号（手机号）与密码（MD5）
 */
public class QLoginEntity {

    private String account;

    private String password;

    public QLoginEntity(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
