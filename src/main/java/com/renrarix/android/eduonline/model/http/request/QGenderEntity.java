package com.renrarix.android.eduonline.model.http.request;

/**
 * 修改性别
 */
public class QGenderEntity {

    private String userId;

    private String gender;

    public QGenderEntity(String userId, String gender) {
        this.userId = userId;
        this.gender = gender;
    }

    public String getUserId() {
        return userId;
    }

    public String getGender() {
        return gender;
    }
}
