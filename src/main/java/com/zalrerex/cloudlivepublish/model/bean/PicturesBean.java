package com.zalrerex.cloudlivepublish.model.bean;

/**
 * One page picture of a document: its address, thumbnail and size.
 */
public class PicturesBean {
    public String url;
    public String thumb;
    public int width;
    public int height;
}
