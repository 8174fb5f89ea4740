package com.zalrerex.cloudlivepublish.model;

import com.zalrerex.cloudlivepublish.model.bean.StreamSetting;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * Reads code and data; success needs code 0 and a data object present.
 */
class CourseModel$7 implements Consumer<JSONObject> {
    private CourseModel.initCourseCallback callback;

    CourseModel$7(CourseModel model, CourseModel.initCourseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(JSONObject jsonObject) throws Exception {
        if (callback == null)
            return;
        // A missing code reads as -1, so the response is treated as a failure.
        int code = jsonObject.optInt("code", -1);

        JSONObject dataJson = jsonObject.optJSONObject("data");
        if (code == 0 && dataJson != null) {
            // A missing field gives an empty string rather than null.
            String sk = dataJson.optString("access_token", "");
            String wsUrl = dataJson.optString("websocket", "");
            StreamSetting setting = null;
            if (dataJson != null) {
                // The whole data object is parsed into StreamSetting.
                setting = StreamSetting.objectFromData(dataJson.toString());
            }
            callback.onSuccess(setting, sk, wsUrl);
        } else {
            // On failure the server message is used, with a default message when it is missing.
            callback.onFailure(code, jsonObject.optString("msg", "进入直播失败"));
        }
    }
}
