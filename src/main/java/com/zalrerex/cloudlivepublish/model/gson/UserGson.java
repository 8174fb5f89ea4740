package com.zalrerex.cloudlivepublish.model.gson;

import com.zalrerex.cloudlivepublish.model.bean.UserBean;

/**
 * Answer of the login.
 */
public class UserGson {
    public int code;
    public String msg;
    public UserBean data;
}
