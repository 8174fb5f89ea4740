package com.zalrerex.cloudlivepublish.model.gson;

/**
 * A document's conversion progress: code 0 while it converts or when done, with the percent.
 */
public class CoverProgressGson {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String id;
        private float percent;

        public String getId() {
            return id;
        }

        public float getPercent() {
            return percent;
        }
    }
}
