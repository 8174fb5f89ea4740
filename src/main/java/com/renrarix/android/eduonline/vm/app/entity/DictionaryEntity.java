package com.renrarix.android.eduonline.vm.app.entity;

import com.renrarix.android.eduonline.vm.BaseEntity;

/**
 * 字典项：label为显示名称，value为提交的值
 */
public class DictionaryEntity extends BaseEntity {

    private String type;

    private String label;

    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
