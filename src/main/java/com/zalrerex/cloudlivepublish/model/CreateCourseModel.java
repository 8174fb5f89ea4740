package com.zalrerex.cloudlivepublish.model;

import android.support.annotation.NonNull;

import com.zalrerex.cloudlivepublish.http.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CreateCourseModel extends BaseModel {

    public void addCourse(@NonNull String title, @NonNull String subtitle, @NonNull String teacher, @NonNull final addCourseCallback callback) {
        addCourse(title, subtitle, teacher, 3, callback);
    }

    /**
     * audit is sent as is to addCourse; the shorter overload sends 3.
     */
    public void addCourse(@NonNull String title, @NonNull String subtitle, @NonNull String teacher, @NonNull int audit, @NonNull final addCourseCallback callback) {
        ApiService.addCourse(title, subtitle, teacher, audit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateCourseModel$1(this, callback), new CreateCourseModel$2(this, callback));
    }

    public interface addCourseCallback {
        void createSuccess();

        void createFailure(int code, String msg);
    }
}
