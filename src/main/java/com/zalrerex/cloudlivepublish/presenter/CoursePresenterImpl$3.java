package com.zalrerex.cloudlivepublish.presenter;

import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.interfaces.ICourse;
import com.zalrerex.cloudlivepublish.model.CourseModel;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.bean.StreamSetting;
import com.zalrerex.cloudlivepublish.model.bean.UserBean;

/**
 * Final step of going live: stores stream settings and refreshes user tokens.
 */
class CoursePresenterImpl$3 implements CourseModel.initCourseCallback {

    private ICourse.CheckAllowToLiveCallback callback;

    CoursePresenterImpl$3(CoursePresenterImpl presenter, ICourse.CheckAllowToLiveCallback callback) {
        this.callback = callback;
    }


    public void onFailure(int code, String message) {
        if (this.callback != null)
            this.callback.onNotAllowedToLive(code, message);
    }

    public void onSuccess(StreamSetting streamSetting, String accessToken, String websocket) {
        DataRepository.setStreamSetting(streamSetting);
        UserBean user = DataRepository.getUser();
        if (user != null) {
            // Empty values from the server keep the existing token and websocket address.
            if (!TextUtils.isEmpty(accessToken))
                user.accessToken = accessToken;
            if (!TextUtils.isEmpty(websocket))
                user.websocket = websocket;
        }
        if (this.callback != null)
            this.callback.onAllowedToLive(DataRepository.getLiveCourse());
    }
}
