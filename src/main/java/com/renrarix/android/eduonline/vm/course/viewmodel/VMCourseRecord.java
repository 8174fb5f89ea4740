/*
 * Fetches the look-back records of one course and publishes the parsed response through
 * courseRecordData. The course id is wrapped in a QCourseEntity body and sent with the account
 * token. The response text is parsed as an array of CourseRecordEntity on the io scheduler. Both
 * the result and any error are posted on the main thread to the same LiveData.
 */
package com.renrarix.android.eduonline.vm.course.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.renrarix.android.eduonline.model.http.api.CourseApi;
import com.renrarix.android.eduonline.model.http.request.QCourseEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.vm.course.entity.CourseRecordEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class VMCourseRecord extends ViewModel {

    /**
     * The second type parameter is Object because this request attaches no request data to the
     * response.
     */
    private MutableLiveData<ResponseData<CourseRecordEntity, Object>> courseRecordData = new MutableLiveData<>();

    public MutableLiveData<ResponseData<CourseRecordEntity, Object>> getCourseRecordData() {
        return courseRecordData;
    }

    public void setCourseRecordData(MutableLiveData<ResponseData<CourseRecordEntity, Object>> courseRecordData) {
        this.courseRecordData = courseRecordData;
    }

    /**
     * Each call posts a new value that replaces the previous course's records, so observers see
     * the latest response delivered.
     */
    public void requestCourseRecord(String courseID) {
        String token = AccountManager.getInstance().getAccountEntity().getToken();

        QCourseEntity qCourseEntity = new QCourseEntity(courseID);

        RequestBody requestBody = HttpUtil.getRequestBody(qCourseEntity);

        HttpUtil.getApiObject(CourseApi.class).getLookBack(token, requestBody)
                .map(new Function<String, ResponseData<CourseRecordEntity, Object>>() {
                    @Override
                    public ResponseData<CourseRecordEntity, Object> apply(String s) throws Exception {
                        return HttpUtil.parseArrayEntity(CourseRecordEntity.class, s);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<CourseRecordEntity, Object>>() {
                    @Override
                    public void accept(ResponseData<CourseRecordEntity, Object> responseData) throws Exception {
                        courseRecordData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are turned into an error ResponseData rather than thrown, so
                        // observers handle success and failure from one stream.
                        courseRecordData.setValue(HttpUtil.parseError(CourseRecordEntity.class, throwable));
                    }
                });
    }
}
