package com.zalrerex.cloudlivepublish.model.gson;

import com.google.gson.Gson;
import com.zalrerex.cloudlivepublish.model.bean.DocDetailBean;

/**
 * Answer of a document request.
 */
public class DocDetailGson {
    public int code;
    public String msg;
    public DocDetailBean data;

    public static DocDetailGson objectFromData(String str) {
        return new Gson().fromJson(str, DocDetailGson.class);
    }
}
