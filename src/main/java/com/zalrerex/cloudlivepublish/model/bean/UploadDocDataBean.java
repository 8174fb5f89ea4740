package com.zalrerex.cloudlivepublish.model.bean;

/**
 * An uploaded picture as the service keeps it: id, name, the full picture (origin) and thumbnail,
 * the page colour, and the local file it came from.
 */
public class UploadDocDataBean {
    public String id;
    public String name;
    public String origin;
    public String thumb;
    public int color;
    public String localPath;
}
