package com.zalrerex.cloudlivepublish.model.gson;

import com.google.gson.Gson;

/**
 * Answer of the stream authorisation: the push address and its query.
 */
public class LiveStreamAuthGson {
    public int code;
    public String msg;
    public Data data;

    public static LiveStreamAuthGson objectFromData(String str) {
        return new Gson().fromJson(str, LiveStreamAuthGson.class);
    }

    public static class Data {
        public String url;
        public String query;
    }
}
