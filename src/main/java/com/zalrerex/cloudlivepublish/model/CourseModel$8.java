package com.zalrerex.cloudlivepublish.model;

import io.reactivex.functions.Consumer;

/**
 * Any request error becomes code -10002 with a fixed message; the exception details are dropped.
 */
class CourseModel$8 implements Consumer<Throwable> {
    private CourseModel.initCourseCallback callback;

    CourseModel$8(CourseModel model, CourseModel.initCourseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback == null)
            return;
        this.callback.onFailure(-10002, "进入直播失败");
    }
}
