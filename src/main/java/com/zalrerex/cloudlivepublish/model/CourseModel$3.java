package com.zalrerex.cloudlivepublish.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrerex.cloudlivepublish.model.bean.CourseBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the course list response: code 0 with a data array gives the courses (possibly none);
 * any other code is an error carrying the server message.
 */
class CourseModel$3 implements Function<ResponseBody, List<CourseBean>> {

    CourseModel$3(CourseModel model) {
    }

    @Override
    public List<CourseBean> apply(ResponseBody responseBody) throws Exception {
        JSONObject json = new JSONObject(responseBody.string());
        int code = json.optInt("code", -1);
        if (code != 0) {
            throw new IllegalStateException(json.optString("msg", "加载失败"));
        }
        JSONArray data = json.optJSONArray("data");
        if (data == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(data.toString(), new TypeToken<List<CourseBean>>() {
        }.getType());
    }
}
