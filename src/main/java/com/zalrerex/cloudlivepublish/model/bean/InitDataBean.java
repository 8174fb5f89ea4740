package com.zalrerex.cloudlivepublish.model.bean;

import com.google.gson.Gson;

/**
 * The state of the live when it is entered: its action ("wait", "start", "stop") and, when
 * started, the time it started (seconds).
 */
public class InitDataBean {
    public String action;
    public long startTime;

    public static InitDataBean objectFromData(String str) {
        return new Gson().fromJson(str, InitDataBean.class);
    }

    public String getAction() {
        return action;
    }
}
