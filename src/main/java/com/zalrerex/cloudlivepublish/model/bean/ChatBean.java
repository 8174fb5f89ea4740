/*
 * Gson-mapped model of one chat message, with sender details and a nested chat permission state
 * parsed from the same JSON text.
 */
package com.zalrerex.cloudlivepublish.model.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatBean implements Serializable {
    private static final long serialVersionUID = -218985974506949974L;

    /**
     * avatar : string
     * role : teacher
     * uid : string
     * nickname : string
     * msg : 666
     * time : 1444444
     * xid : 1
     * chat : {"grant":1,"enable":1}
     */

    public String avatar;
    public String role;
    public String uid;
    public String nickname;
    public String msg;
    public int time;
    public int xid;
    public int gender;
    public int a;
    /**
     * The JSON key "chat" fills this field; when that key is absent Gson leaves it null, so check
     * it before reading enable or grant.
     */
    @SerializedName("chat")
    public ChatState state;

    public static ChatBean objectFromData(String str) {
        return new Gson().fromJson(str, ChatBean.class);
    }

    /**
     * Can also be parsed on its own from a JSON object holding just enable and grant.
     */
    public static class ChatState{
        public int enable;
        public int grant;
        public static ChatState objectFromData(String str) {
            return new Gson().fromJson(str, ChatState.class);
        }
    }
}
