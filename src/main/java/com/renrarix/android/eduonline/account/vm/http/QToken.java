package com.renrarix.android.eduonline.account.vm.http;

/**
 * token参数
 */
public class QToken {

    private String token;

    public QToken() {
    }

    public QToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
