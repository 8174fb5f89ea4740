package com.zalrerex.cloudlivepublish.presenter;

import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.bean.CourseBean;

/**
 * One heartbeat: tells the service the live course is still on, when there is one.
 */
class CommonPresenterImpl$1 implements Runnable {
    private CommonPresenterImpl presenter;

    CommonPresenterImpl$1(CommonPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        CourseBean course = DataRepository.getLiveCourse();
        if (course == null) return;
        this.presenter.courseModel.heartbeatTask(course.courseId, 0f);
    }
}
