package com.zalrerex.cloudlivepublish.model;

import com.zalrerex.cloudlivepublish.model.gson.EnterCourseGson;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * Reads the enter-course response for the allowed / not allowed decision.
 */
class CourseModel$6 implements Function<ResponseBody, EnterCourseGson> {

    CourseModel$6(CourseModel model) {
    }

    @Override
    public EnterCourseGson apply(ResponseBody responseBody) throws Exception {
        return EnterCourseGson.objectFromData(responseBody.string());
    }
}
