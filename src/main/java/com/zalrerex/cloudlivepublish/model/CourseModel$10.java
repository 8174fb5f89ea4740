package com.zalrerex.cloudlivepublish.model;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A heartbeat's answer is not used; the body is closed.
 */
class CourseModel$10 implements Callback<ResponseBody> {

    CourseModel$10(CourseModel model) {
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.body() != null) {
            response.body().close();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
