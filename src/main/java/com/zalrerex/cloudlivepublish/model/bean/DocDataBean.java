package com.zalrerex.cloudlivepublish.model.bean;

/**
 * A document of the course, as listed: id, name, thumbnail and page count.
 */
public class DocDataBean {
    public String id;
    public String name;
    public String thumb;
    public int pages;
    public String type;
}
