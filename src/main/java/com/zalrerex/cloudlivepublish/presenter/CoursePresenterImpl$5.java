package com.zalrerex.cloudlivepublish.presenter;

import com.zalrerex.cloudlivepublish.model.bean.CourseBean;

import java.util.List;

/**
 * Tells the status listener, on the main thread, that course statuses changed.
 */
class CoursePresenterImpl$5 implements Runnable {
    private CoursePresenterImpl presenter;
    private List<CourseBean> courses;

    CoursePresenterImpl$5(CoursePresenterImpl presenter, List<CourseBean> courses) {
        this.presenter = presenter;
        this.courses = courses;
    }

    @Override
    public void run() {
        if (this.presenter.statusListener != null)
            this.presenter.statusListener.onCourseStatusChange(this.courses);
    }
}
