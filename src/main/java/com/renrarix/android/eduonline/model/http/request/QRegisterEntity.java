package com.renrarix.android.eduonline.model.http.request;

/**
 * 注册与重置密码：手机号、密码（MD5）与验证码
 */
public class QRegisterEntity {

    private String registerName;

    private String password;

    private String checkCode;

    public QRegisterEntity(String registerName, String password, String checkCode) {
        this.registerName = registerName;
        this.password = password;
        this.checkCode = checkCode;
    }

    public String getRegisterName() {
        return registerName;
    }

    public String getPassword() {
        return password;
    }

    public String getCheckCode() {
        return checkCode;
    }
}
