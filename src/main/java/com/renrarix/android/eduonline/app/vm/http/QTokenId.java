package com.renrarix.android.eduonline.app.vm.http;

import com.renrarix.android.eduonline.account.vm.http.QToken;

/**
 * 带id的token参数
 */
public class QTokenId extends QToken {

    private String id;

    public QTokenId() {
    }

    public QTokenId(String token, String id) {
        super(token);
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
