/*
 * Checks course-creation input and passes it to CreateCourseModel, relaying the outcome through
 * AddCourseResult. A missing user token, or an empty name, start time or end time, is reported to
 * the callback with code -10001, and nothing is sent. destroy cancels all model requests and nulls
 * the model, so the presenter cannot be used afterwards.
 */
package com.zalrerex.cloudlivepublish.presenter;

import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.interfaces.ICourse;
import com.zalrerex.cloudlivepublish.model.CreateCourseModel;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.bean.UserBean;

/**
 * 用来创建课程的逻辑类
 */
public class CreateCoursePresenterImpl implements ICourse.CreateCoursePresenter {
    private CreateCourseModel createCourseModel;

    public CreateCoursePresenterImpl() {
        createCourseModel = new CreateCourseModel();
    }

    @Override
    public void cancel() {
        createCourseModel.cancel();
    }

    @Override
    public void destroy() {
        createCourseModel.cancalAll();
        createCourseModel = null;
    }

    @Override
    public void createCourse(String name, String startTime, String endTime, ICourse.CreateCourseCallback callback) {
        // The short form always uses type 3.
        createCourse(name, startTime, endTime, 3, callback);
    }

    @Override
    public void createCourse(String name, String startTime, String endTime, int type, ICourse.CreateCourseCallback callback) {
        UserBean userBean = DataRepository.getUser();
        // A missing user or token fails before any field is checked, with the generic
        // creation-failed message.
        if (null == userBean || TextUtils.isEmpty(userBean.authtoken)) {
            if (callback != null) {
                callback.onCreateFail(-10001, "创建课程失败");
            }
            return;
        }
        boolean isValid = true;
        // Fields are checked in order: name, then start, then end, and only the first empty one is
        // reported. An empty name with an empty start yields just the title message.
        if (TextUtils.isEmpty(name)) {
            isValid = false;
            if (callback != null) {
                callback.onCreateFail(-10001, "课程标题不能为空");
            }
        } else if (TextUtils.isEmpty(startTime)) {
            isValid = false;
            if (callback != null) {
                callback.onCreateFail(-10001, "直播时间不能为空");
            }
        } else if (TextUtils.isEmpty(endTime)) {
            isValid = false;
            if (callback != null) {
                callback.onCreateFail(-10001, "直播时间不能为空");
            }
        }
        if (!isValid)
            return;
        // Reached only when all three fields are non-empty; their format is not checked here.
        createCourseModel.addCourse(name, startTime, endTime, type, new AddCourseResult(this, callback));
    }

    static class AddCourseResult implements CreateCourseModel.addCourseCallback {

        private ICourse.CreateCourseCallback callback;

        AddCourseResult(CreateCoursePresenterImpl presenter, ICourse.CreateCourseCallback callback) {
            this.callback = callback;
        }

        /**
         * Success and failure are both dropped silently when no callback was given.
         */
        public void createSuccess() {
            if (this.callback == null) return;
            this.callback.onCreateSuccess();
        }

        public void createFailure(int code, String message) {
            if (this.callback == null) return;
            this.callback.onCreateFail(code, message);
        }
    }
}
