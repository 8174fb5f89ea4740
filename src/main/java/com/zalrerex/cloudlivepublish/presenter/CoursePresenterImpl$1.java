package com.zalrerex.cloudlivepublish.presenter;

import android.support.annotation.NonNull;

import com.zalrerex.cloudlivepublish.interfaces.ICourse;
import com.zalrerex.cloudlivepublish.model.CourseModel;
import com.zalrerex.cloudlivepublish.model.bean.CourseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts model results to the presenter callback; every failure is reported as no course data.
 */
class CoursePresenterImpl$1 implements CourseModel.LoadCourseCallback {
    private ICourse.LoadCoursesCallback callback;

    CoursePresenterImpl$1(CoursePresenterImpl presenter, ICourse.LoadCoursesCallback callback) {
        this.callback = callback;
    }

    public void onDataLoaded(@NonNull List<CourseBean> list) {
        // Copies the list so the caller never shares the model's instance.
        list = new ArrayList(list);
        if (this.callback == null) return;

        // An empty result is reported like missing data, not as a success.
        if (list.isEmpty()) {
            this.callback.onNoCourseData();
            return;
        }
        this.callback.onLoadCoursesSuccess(list);
    }

    public void onDataNotAvailable() {
        if (this.callback == null) return;

        this.callback.onNoCourseData();
    }

    public void onDataLoadFail(int code, String message) {
        if (this.callback == null) return;

        this.callback.onNoCourseData();
    }
}
