package com.zalrerex.cloudlivepublish.model;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Parses the create response; code 0 means the course was created.
 */
class CreateCourseModel$1 implements Consumer<ResponseBody> {

    private CreateCourseModel.addCourseCallback callback;

    CreateCourseModel$1(CreateCourseModel model, CreateCourseModel.addCourseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ResponseBody responseBody) throws Exception {
        String responseStr = responseBody.string();
        JSONObject jsonObject = new JSONObject(responseStr);
        // A missing code reads as 0, so the response counts as success.
        int code = jsonObject.optInt("code");
        if (callback == null)
            return;
        if (code != 0) {
            // optString returns an empty string when msg is missing, so the message may be blank
            // instead of the default.
            String msg = jsonObject.optString("msg");
            this.callback.createFailure(code, msg == null ? "创建课程失败" : msg);
        } else {
            this.callback.createSuccess();
        }
    }
}
