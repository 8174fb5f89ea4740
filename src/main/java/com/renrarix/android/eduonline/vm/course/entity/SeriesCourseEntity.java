package com.renrarix.android.eduonline.vm.course.entity;

import com.renrarix.android.eduonline.vm.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 系列课程（课程包）：price为0表示免费；otherInfo为老师名称与订阅信息
 */
public class SeriesCourseEntity extends BaseEntity {

    private String id;

    private String name;

    private String coverPic;

    private double price;

    private OtherInfo otherInfo;

    private String description;

    private List<CourseEntity> courseList = new ArrayList<>();

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<CourseEntity> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseEntity> courseList) {
        this.courseList = courseList;
    }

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

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public OtherInfo getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(OtherInfo otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * 同一编号即同一系列课程
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof SeriesCourseEntity && id != null && id.equals(((SeriesCourseEntity) obj).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    /**
     * 老师名称与当前用户是否已订阅（1已订阅，0未订阅）
     */
    public static class OtherInfo extends BaseEntity {
        public String teacherNames;
        public int isSubscribe;
    }
}
