package com.renrarix.android.eduonline.model.http.request;

/**
 * 用户编号与类型（t/s）
 */
public class QUserTypeEntity {

    private String userId;

    private String userType;

    public QUserTypeEntity(String userId, String userType) {
        this.userId = userId;
        this.userType = userType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }
}
