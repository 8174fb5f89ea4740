package com.zalrerex.cloudlivepublish.presenter;

import com.zalrerex.cloudlivepublish.interfaces.ICourse;
import com.zalrerex.cloudlivepublish.model.CreateCourseModel;

/**
 * Forwards add-course results; a null callback makes both results no-ops.
 */
class CreateCoursePresenterImpl$1 implements CreateCourseModel.addCourseCallback {

    private ICourse.CreateCourseCallback callback;

    CreateCoursePresenterImpl$1(CreateCoursePresenterImpl presenter, ICourse.CreateCourseCallback callback) {
        this.callback = callback;
    }

    public void createSuccess() {
        if (this.callback == null) return;
        this.callback.onCreateSuccess();
    }

    public void createFailure(int code, String message) {
        if (this.callback == null) return;
        this.callback.onCreateFail(code, message);
    }
}
