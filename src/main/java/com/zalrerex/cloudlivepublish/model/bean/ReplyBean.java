package com.zalrerex.cloudlivepublish.model.bean;

import com.google.gson.Gson;

/**
 * A reply to a question.
 */
public class ReplyBean {
    public int id;
    public int replyId;
    public String content;
    public String nickname;
    public String avatar;
    public String role;
    public String uid;
    public int xid;
    public long time;

    public static ReplyBean objectFromData(String str) {
        return new Gson().fromJson(str, ReplyBean.class);
    }
}
