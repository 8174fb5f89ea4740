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

    public boolean hasPicture() {
        return !docUrlList.isEmpty();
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
