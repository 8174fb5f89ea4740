/*
 * Gson-mapped logged-in user: ids, tokens, websocket address and heartbeat, stream defaults and
 * avatar settings.
 */
package com.zalrerex.cloudlivepublish.model.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserBean implements Serializable {

    private static final long serialVersionUID = 5258238185756265201L;
    /**
     * bid : 3
     * xid : 4
     * accessToken : asdfiii999uuuasdfasdifffasdf
     */

    public int bid;
    public String xid;
    public String nickname;
    public String roomid;
    /**
     * access_token and partner_id are the only renamed keys; every other field must match its JSON
     * key exactly, and missing keys leave strings null and ints 0.
     */
    @SerializedName("access_token")
    public String accessToken;
    public String authtoken;
    public String websocket;
    public int heartbeat;
    public int fps;
    public int bitrate;
    @SerializedName("partner_id")
    public String partnerId;
    public int powerNum;
    public DefaultAvatarBean defaultAvatar;
    public String avatarHost;

    public static UserBean objectFromData(String str) {

        return new Gson().fromJson(str, UserBean.class);
    }

}
