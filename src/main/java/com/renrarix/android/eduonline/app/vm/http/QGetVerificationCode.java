package com.renrarix.android.eduonline.app.vm.http;

/**
 * 获取验证码参数：手机号和验证码类型
 */
public class QGetVerificationCode {

    private String tel;
    private int type;

    public QGetVerificationCode() {
    }

    public QGetVerificationCode(String tel, int type) {
        this.tel = tel;
        this.type = type;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
