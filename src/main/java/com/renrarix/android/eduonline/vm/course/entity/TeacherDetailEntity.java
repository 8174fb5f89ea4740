/*
 * Groups one teacher's AccountEntity with two lists, one of CourseEntity items and one of
 * SeriesCourseEntity items. Every field starts as an empty object, so a new instance has an empty
 * teacher and empty lists instead of nulls. The setters swap in the given references as they are,
 * with no copying or null checks.
 */
package com.renrarix.android.eduonline.vm.course.entity;

import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;

import java.util.ArrayList;
import java.util.List;

public class TeacherDetailEntity {

    private AccountEntity teacher = new AccountEntity();

    private List<CourseEntity> courseList = new ArrayList<>();

    private List<SeriesCourseEntity> packageList = new ArrayList<>();

    public AccountEntity getTeacher() {
        return teacher;
    }

    public void setTeacher(AccountEntity teacher) {
        this.teacher = teacher;
    }

    public List<CourseEntity> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseEntity> courseList) {
        this.courseList = courseList;
    }

    public List<SeriesCourseEntity> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<SeriesCourseEntity> packageList) {
        this.packageList = packageList;
    }
}
