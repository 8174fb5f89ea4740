package com.zalrerex.cloudlivepublish.model;

import io.reactivex.functions.Consumer;

/**
 * A request error is reported as code -10002 with a fixed message.
 */
class CreateCourseModel$2 implements Consumer<Throwable> {
    private CreateCourseModel.addCourseCallback callback;

    CreateCourseModel$2(CreateCourseModel model, CreateCourseModel.addCourseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback == null)
            return;
        callback.createFailure(-10002, "创建课程失败");
    }
}
