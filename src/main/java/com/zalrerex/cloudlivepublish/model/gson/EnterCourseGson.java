package com.zalrerex.cloudlivepublish.model.gson;

import com.google.gson.Gson;

/**
 * Answer of asking whether the course may go live: code 0 allows it.
 */
public class EnterCourseGson {
    public int code;
    public String msg;

    public static EnterCourseGson objectFromData(String str) {
        return new Gson().fromJson(str, EnterCourseGson.class);
    }
}
