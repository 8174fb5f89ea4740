package com.zalrerex.cloudlivepublish.model;

import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.model.gson.EnterCourseGson;

import io.reactivex.functions.Consumer;

/**
 * Turns the enter-course response into allowed or not allowed.
 */
class CourseModel$4 implements Consumer<EnterCourseGson> {
    private CourseModel.checkAllowedToLiveCallback callback;

    CourseModel$4(CourseModel model, CourseModel.checkAllowedToLiveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(EnterCourseGson gson) throws Exception {
        if (callback == null)
            return;
        if (gson == null) {
            // -10002 is the same code used when the request itself fails.
            this.callback.onNotAllowed(-10002, "进入直播失败");
        } else if (gson.code != 0) {
            // The server code is passed on, and the default message is used when the server
            // message is empty.
            this.callback.onNotAllowed(gson.code,
                    TextUtils.isEmpty(gson.msg) ? "进入直播失败" : gson.msg);
        } else {
            this.callback.onAllowed();
        }
    }
}
