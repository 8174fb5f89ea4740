package com.zalrerex.whiteboard.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One whiteboard page: its id (pid), the document picture(s) it shows (none for a blank
 * whiteboard), thumbnail, name and background colour.
 */
public class PageBean {
    private int pid;
    private final List<String> docUrlList = new ArrayList<>();
    private String thumbUri;
    private String name;
    private int color;

    public PageBean(String docUrl, String thumbUri, String name, int color) {
        if (docUrl != null) {
            docUrlList.add(docUrl);
        }
        this.thumbUri = thumbUri;
        this.name = name;
        this.color = color;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public List<String> getDocUrlList() {
        return docUrlList;
    }

    public void addPictureUrlList(List<String> urls) {
        if (urls != null) {
            docUrlList.addAll(urls);
        }
    }

    public static final int TYPE_WHITEBOARD = 0;
    public static final int TYPE_PICTURE = 1;

    public boolean hasPicture() {
        return !docUrlList.isEmpty();
    }

    /** TYPE_PICTURE for a page showing a picture, else TYPE_WHITEBOARD. */
    public int getType() {
        return hasPicture() ? TYPE_PICTURE : TYPE_WHITEBOARD;
    }

    /** The page's (first) picture address, or null for a blank whiteboard. */
    public String getUrl() {
        return hasPicture() ? docUrlList.get(0) : null;
    }

    public String getThumbUri() {
        return thumbUri;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
