package com.zalrerex.cloudlivepublish.model.bean;

import java.util.List;

/**
 * A loaded document: its id and its page pictures.
 */
public class DocDetailBean {
    public String id;
    public String name;
    public List<PicturesBean> pictures;
}
