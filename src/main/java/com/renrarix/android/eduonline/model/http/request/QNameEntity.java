package com.renrarix.android.eduonline.model.http.request;

/**
 * 修改昵称
 */
public class QNameEntity {

    private String userId;

    private String name;

    public QNameEntity(String userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
