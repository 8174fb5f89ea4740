package com.renrarix.android.eduonline.course.vm.pojo;

import com.renrarix.android.eduonline.account.vm.pojo.Account;

import java.io.Serializable;
import java.util.Date;

/**
 * 课程包
 */
public class CoursePackage implements Serializable {

    private String id;
    private String name;
    private String coverPic;
    private Account teacher;
    private int totalCourse;
    private Date firstCourseTime;
    private Date endCourseTime;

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

    public Account getTeacher() {
        return teacher;
    }

    public void setTeacher(Account teacher) {
        this.teacher = teacher;
    }

    public int getTotalCourse() {
        return totalCourse;
    }

    public void setTotalCourse(int totalCourse) {
        this.totalCourse = totalCourse;
    }

    public Date getFirstCourseTime() {
        return firstCourseTime;
    }

    public void setFirstCourseTime(Date firstCourseTime) {
        this.firstCourseTime = firstCourseTime;
    }

    public Date getEndCourseTime() {
        return endCourseTime;
    }

    public void setEndCourseTime(Date endCourseTime) {
        this.endCourseTime = endCourseTime;
    }
}
