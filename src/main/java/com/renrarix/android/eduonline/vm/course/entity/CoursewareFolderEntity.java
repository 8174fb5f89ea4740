package com.renrarix.android.eduonline.vm.course.entity;

import java.util.List;

import com.renrarix.android.eduonline.vm.BaseEntity;

/**
 * 课件文件夹与其中的课件
 */
public class CoursewareFolderEntity extends BaseEntity {

    private String id;

    private String name;

    private List<CoursewareEntity> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CoursewareEntity> getList() {
        return list;
    }

    public void setList(List<CoursewareEntity> list) {
        this.list = list;
    }
}
