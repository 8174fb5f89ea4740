/*
 * Fetches one teacher's course information by id and publishes the parsed reply through a LiveData
 * of responses. The request body pairs the current user id with the teacher id, and the account
 * token is passed separately. The network call and JSON parsing run on an IO thread, and the value
 * is set on the main thread whether the call succeeds or fails. A second LiveData typed to the
 * bare entity is exposed but never written here.
 */
package com.renrarix.android.eduonline.vm.discover.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.renrarix.android.eduonline.model.http.api.LiveApi;
import com.renrarix.android.eduonline.model.http.request.QTeacherEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.vm.course.entity.TeacherDetailEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class VMTeacherDetail extends ViewModel {

    /**
     * Observers get either the parsed reply or a response built by parseError, never a bare
     * exception.
     */
    private MutableLiveData<ResponseData<TeacherDetailEntity, Object>> teacherDetailData = new MutableLiveData<>();

    /**
     * Starts empty; values here come only from code holding it through its getter or setter.
     */
    private MutableLiveData<TeacherDetailEntity> teacherDetail = new MutableLiveData<>();

    public MutableLiveData<ResponseData<TeacherDetailEntity, Object>> getTeacherDetailData() {
        return teacherDetailData;
    }

    public void setTeacherDetailData(MutableLiveData<ResponseData<TeacherDetailEntity, Object>> teacherDetailData) {
        this.teacherDetailData = teacherDetailData;
    }

    /**
     * Repeated calls overlap freely, and whichever reply lands last overwrites the value seen by
     * observers.
     */
    public void reqeustTeacherDetail(String id) {

        String userId = AccountManager.getInstance().getUserId();
        String token = AccountManager.getInstance().getToken();

        QTeacherEntity qTeacherEntity = new QTeacherEntity(userId, id);
        RequestBody requestBody = HttpUtil.getRequestBody(qTeacherEntity);

        HttpUtil.getApiObject(LiveApi.class)
                .getTeacherCourseInfo(token, requestBody)
                .map(new Function<String, ResponseData<TeacherDetailEntity, Object>>() {
                    @Override
                    public ResponseData<TeacherDetailEntity, Object> apply(String responseJson) throws Exception {
                        // Parsed as a single entity; no request data is attached, hence the Object
                        // type parameter.
                        return HttpUtil.parseEntity(TeacherDetailEntity.class, responseJson);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<TeacherDetailEntity, Object>>() {
                    @Override
                    public void accept(ResponseData<TeacherDetailEntity, Object> responseData) throws Exception {
                        teacherDetailData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // parseError turns the throwable into the same response type, so the error
                        // reaches observers through the same LiveData.
                        teacherDetailData.setValue(HttpUtil.parseError(TeacherDetailEntity.class, throwable));
                    }
                });
    }

    public MutableLiveData<TeacherDetailEntity> getTeacherDetail() {
        return teacherDetail;
    }

    public void setTeacherDetail(MutableLiveData<TeacherDetailEntity> teacherDetail) {
        this.teacherDetail = teacherDetail;
    }
}
