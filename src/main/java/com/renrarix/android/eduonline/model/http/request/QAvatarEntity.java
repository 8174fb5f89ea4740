package com.renrarix.android.eduonline.model.http.request;

/**
 * 修改头像：七牛存储的key
 */
public class QAvatarEntity {

    private String userId;

    private String avatar;

    public QAvatarEntity(String userId, String avatar) {
        this.userId = userId;
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }
}
