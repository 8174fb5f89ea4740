package com.zalrerex.cloudlivepublish.model.bean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A question of the room and its replies.
 */
public class QABean {
    public int qid;
    public String content;
    public String nickname;
    public String avatar;
    public String role;
    public String uid;
    public int xid;
    public long time;
    public List<ReplyBean> replies = new ArrayList<>();

    public static QABean objectFromData(String str) {
        return new Gson().fromJson(str, QABean.class);
    }

    public void addReplyBean(ReplyBean reply) {
        if (replies == null) {
            replies = new ArrayList<>();
        }
        replies.add(reply);
    }
}
