/*
 * Gson parses a live-session JSON reply into public fields: a code, a room id and a data block.
 * The data block carries a live id, room URL and push mode/path, plus either one server record or
 * a list of server records. Fields absent from the JSON keep their defaults (null or 0). Two
 * static helpers join host, app, path and query pieces into rtmp URLs.
 */
package com.zalrerex.cloudlivepublish.model.gson;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

public class LiveGson {
    public LiveData data;
    public int code;
    public String roomid;

    /**
     * A new Gson is built on every call, and the result is mapped straight onto LiveGson.
     */
    public static LiveGson objectFromData(String str) {
        return new Gson().fromJson(str, LiveGson.class);
    }

    public static class LiveData {
        public String liveid;
        public String roomUrl;
        public String rtmpMode;
        public String rtmpPath;
        public RtmpServerData rtmpServer;
        public List<NewRtmpServerData> rtmpServers;

        public static class RtmpServerData {
            public int server;
            public String ip;
            public String ngbpush;
            public String nbgippush;
            public String get;
            public String push;
            public String hls;
            public String hdl;
            public String pushMode;
        }

        public static class NewRtmpServerData {
            public String pushMode;
            public String host;
            public String ip;
            public String app;
            public String path;
            public String query;
            public int v;
            public int type;
            public String hostGet;
        }

        public static String getOriginallyUrl(String ip, String app, String path, String query) {
            StringBuilder sbr = new StringBuilder();
            sbr.append("rtmp://").append(ip).append("/").append(app).append("/").append(path).append(TextUtils.isEmpty(query) ? "" : "?" + query);
            return sbr.toString();
        }

        public static String getNGBUrl(String ip, String app, String path, String pushId, String query) {
            StringBuilder sbr = new StringBuilder();
            sbr.append("rtmp://").append(ip).append("/").append(app).append("/").append(path).append("/").append(pushId).append(TextUtils.isEmpty(query) ? "" : "?" + query);
            return sbr.toString();
        }
    }
}
