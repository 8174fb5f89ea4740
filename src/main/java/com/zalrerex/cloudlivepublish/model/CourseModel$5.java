package com.zalrerex.cloudlivepublish.model;

import io.reactivex.functions.Consumer;

/**
 * A failed request reports -10002 together with the exception message, which may be null.
 */
class CourseModel$5 implements Consumer<Throwable> {
    private CourseModel.checkAllowedToLiveCallback callback;

    CourseModel$5(CourseModel model, CourseModel.checkAllowedToLiveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback == null)
            return;
        callback.onNotAllowed(-10002, throwable.getMessage());
    }
}
