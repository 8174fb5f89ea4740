/*
 * Gson-mapped room member with avatar, role, uid, nickname, a and xid; keys missing from the JSON
 * leave strings null and ints 0.
 */
package com.zalrerex.cloudlivepublish.model.bean;

import com.google.gson.Gson;

public class MemberInfoBean {

    /**
     * avatar : string
     * role : teacher
     * uid : string
     * nickname : string
     * xid : 1
     */

    public String avatar;
    public String role;
    public String uid;
    public String nickname;
    public int a;
    public int xid;

    public static MemberInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, MemberInfoBean.class);
    }
}
