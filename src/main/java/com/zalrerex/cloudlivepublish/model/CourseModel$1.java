package com.zalrerex.cloudlivepublish.model;

import com.zalrerex.cloudlivepublish.model.bean.CourseBean;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Hands the courses to the callback; an empty list means no course data.
 */
class CourseModel$1 implements Consumer<List<CourseBean>> {
    private CourseModel.LoadCourseCallback callback;

    CourseModel$1(CourseModel model, CourseModel.LoadCourseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(List<CourseBean> courses) throws Exception {
        if (callback == null)
            return;
        if (courses == null || courses.isEmpty()) {
            callback.onDataNotAvailable();
        } else {
            callback.onDataLoaded(courses);
        }
    }
}
