package com.renrarix.android.eduonline.model.http.request;

/**
 * 获取验证码：手机号与用途（register/resetPassword）
 */
public class QGetVerifyCodeEntity {

    private String phone;

    private String type;

    public QGetVerifyCodeEntity(String phone, String type) {
        this.phone = phone;
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }
}
