package com.zalrerex.cloudlivepublish.presenter;

import com.zalrerex.cloudlivepublish.interfaces.ICourse;
import com.zalrerex.cloudlivepublish.model.CourseModel;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.bean.CourseBean;

/**
 * Result of the allowed-to-live check; on success it chains into course initialisation.
 */
class CoursePresenterImpl$2 implements CourseModel.checkAllowedToLiveCallback {
    private CoursePresenterImpl preseter;

    private CourseBean bean;

    private ICourse.CheckAllowToLiveCallback callback;

    CoursePresenterImpl$2(CoursePresenterImpl preseter, CourseBean bean, ICourse.CheckAllowToLiveCallback callback) {
        this.preseter = preseter;
        this.bean = bean;
        this.callback = callback;
    }

    public void onAllowed() {
        // Stamps the user's bid on the course before storing it, since later steps read the stored
        // course.
        if (DataRepository.getUser() != null)
            this.bean.setBid(DataRepository.getUser().bid);
        DataRepository.setLiveCourse(this.bean);
        CoursePresenterImpl.initLiveCourse(this.preseter, this.callback);
    }

    public void onNotAllowed(int code, String message) {
        if (this.callback != null)
            this.callback.onNotAllowedToLive(code, message);
    }
}
