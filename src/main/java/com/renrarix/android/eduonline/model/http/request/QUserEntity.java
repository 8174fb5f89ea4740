package com.renrarix.android.eduonline.model.http.request;

/**
 * 用户编号
 */
public class QUserEntity {

    private String userId;

    public QUserEntity(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
