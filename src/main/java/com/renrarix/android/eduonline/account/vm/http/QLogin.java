package com.renrarix.android.eduonline.account.vm.http;

/**
 * 登录参数：手机号和MD5后的密码
 */
public class QLogin {

    private String mobile;
    private String password;

    public QLogin() {
    }

    public QLogin(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
