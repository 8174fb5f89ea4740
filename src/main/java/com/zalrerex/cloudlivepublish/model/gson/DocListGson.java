package com.zalrerex.cloudlivepublish.model.gson;

import com.google.gson.Gson;
import com.zalrerex.cloudlivepublish.model.bean.DocDataBean;

import java.util.List;

/**
 * Answer of a document list request.
 */
public class DocListGson {
    public int code;
    public String msg;
    public List<DocDataBean> data;

    public static DocListGson objectFromData(String str) {
        return new Gson().fromJson(str, DocListGson.class);
    }
}
