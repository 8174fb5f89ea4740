package com.renrarix.android.eduonline.model.http.request;

/**
 * 字典类型
 */
public class QDictTypeEntity {

    private String type;

    public QDictTypeEntity(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
