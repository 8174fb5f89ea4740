package com.renrarix.android.eduonline.account.vm.http;

/**
 * 修改头像参数：头像为上传后的文件key
 */
public class QUpdateAvatar {

    private String token;
    private String avatar;

    public QUpdateAvatar() {
    }

    public QUpdateAvatar(String token, String avatar) {
        this.token = token;
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
