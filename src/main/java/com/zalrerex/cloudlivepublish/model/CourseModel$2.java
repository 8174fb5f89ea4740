package com.zalrerex.cloudlivepublish.model;

import io.reactivex.functions.Consumer;

/**
 * A failed course list request reports -10002 with the exception message.
 */
class CourseModel$2 implements Consumer<Throwable> {
    private CourseModel.LoadCourseCallback callback;

    CourseModel$2(CourseModel model, CourseModel.LoadCourseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback == null)
            return;
        callback.onDataLoadFail(-10002, throwable.getMessage());
    }
}
