package com.zalrerex.cloudlivepublish.presenter;

import com.zalrerex.cloudlivepublish.model.bean.CourseBean;

import java.util.List;
import java.util.TimerTask;

/**
 * Re-checks the watched courses' status on each tick of the monitor timer.
 */
class CoursePresenterImpl$4 extends TimerTask {
    private CoursePresenterImpl presenter;
    private List<CourseBean> courses;

    CoursePresenterImpl$4(CoursePresenterImpl presenter, List<CourseBean> courses) {
        this.presenter = presenter;
        this.courses = courses;
    }

    @Override
    public void run() {
        this.presenter.checkAndUpdateStatus(this.courses);
    }
}
