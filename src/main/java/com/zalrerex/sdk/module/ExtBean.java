package com.zalrerex.sdk.module;

/**
 * Extra room data: where avatars are served and the default one.
 */
public class ExtBean {
    private String avatarHost;
    private String defaultAvatar;

    public ExtBean(String avatarHost, String defaultAvatar) {
        this.avatarHost = avatarHost;
        this.defaultAvatar = defaultAvatar;
    }

    public String getAvatarHost() {
        return avatarHost;
    }

    public String getDefaultAvatar() {
        return defaultAvatar;
    }
}
