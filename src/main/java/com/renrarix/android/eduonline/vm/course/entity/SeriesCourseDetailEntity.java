/*
 * Groups one SeriesCourseEntity with the AccountEntity list of its teachers. Both fields start as
 * empty objects rather than null, so code reading a freshly built instance can use them directly.
 * The setters replace the references as given.
 */
package com.renrarix.android.eduonline.vm.course.entity;

import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;

import java.util.ArrayList;
import java.util.List;

public class SeriesCourseDetailEntity {

    private SeriesCourseEntity coursePackage = new SeriesCourseEntity();

    private List<AccountEntity> teacherList = new ArrayList<>();

    public SeriesCourseEntity getCoursePackage() {
        return coursePackage;
    }

    public void setCoursePackage(SeriesCourseEntity coursePackage) {
        this.coursePackage = coursePackage;
    }

    public List<AccountEntity> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<AccountEntity> teacherList) {
        this.teacherList = teacherList;
    }
}
