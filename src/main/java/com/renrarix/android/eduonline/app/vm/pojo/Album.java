package com.renrarix.android.eduonline.app.vm.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册：images为相册内图片的路径
 */
public class Album implements Serializable {

    private int id;
    private String name;
    private List<String> images = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
