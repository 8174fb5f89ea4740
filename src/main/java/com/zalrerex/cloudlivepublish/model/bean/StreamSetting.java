/*
 * Gson-mapped video push settings: frame size, frame rate, bitrate and stats interval; any key
 * missing from the JSON leaves its field at 0.
 */
package com.zalrerex.cloudlivepublish.model.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class StreamSetting implements Serializable {

    /**
     * "bitrate":4000,"fps":1000,"width":1920,"height":1080
     */

    private static final long serialVersionUID = -5362403811930501509L;
    public int width;
    public int height;
    public int fps;
    public int bitrate;
    public int pushStatsInterval;

    public static StreamSetting objectFromData(String str) {

        return new Gson().fromJson(str, StreamSetting.class);
    }
}
