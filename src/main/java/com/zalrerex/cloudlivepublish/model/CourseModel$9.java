package com.zalrerex.cloudlivepublish.model;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Reads the course init response as JSON for CourseModel$7.
 */
class CourseModel$9 implements Function<ResponseBody, JSONObject> {

    CourseModel$9(CourseModel model) {
    }

    @Override
    public JSONObject apply(ResponseBody responseBody) throws Exception {
        return new JSONObject(responseBody.string());
    }
}
