package com.renrarix.android.eduonline.model.http.request;

/**
 * 编号
 */
public class QIdEntity {

    private String id;

    public QIdEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
