package com.zalrerex.cloudlivepublish.model.gson;

import com.zalrerex.cloudlivepublish.model.bean.UploadDocDataBean;

/**
 * Answer of one file upload.
 */
public class UploadFileDataGson {
    public int code;
    public String msg;
    public UploadDocDataBean data;
}
