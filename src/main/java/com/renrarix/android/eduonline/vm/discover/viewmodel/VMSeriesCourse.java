/*
 * Fetches series course packages one page at a time and keeps a running list of them for the
 * screen. requestSeriesCourse puts the current user id and page number in the request body and the
 * account token in a separate argument. The reply is parsed into a list on an IO thread. On the
 * main thread, a code of 1 first updates the accumulated list, replacing it for page 1 and
 * extending it otherwise. Only then is the full response published, and the failure path publishes
 * a parsed error without touching the list.
 */
package com.renrarix.android.eduonline.vm.discover.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.renrarix.android.eduonline.model.http.api.LiveApi;
import com.renrarix.android.eduonline.model.http.request.QPageEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class VMSeriesCourse extends ViewModel {

    /**
     * Carries each reply or parsed error, with the page number as request data when parsing
     * succeeded.
     */
    private MutableLiveData<ResponseData<SeriesCourseEntity, Integer>> seriesCourseData = new MutableLiveData<>();

    /**
     * Holds the packages gathered across pages; after an append, observers get the same list
     * object back with new items added.
     */
    private MutableLiveData<List<SeriesCourseEntity>> seriesCourses = new MutableLiveData<>();


    public MutableLiveData<ResponseData<SeriesCourseEntity, Integer>> getSeriesCourseData() {
        return seriesCourseData;
    }

    /**
     * The callbacks read this field when a reply arrives, so a swap during a pending request sends
     * that reply to the new instance.
     */
    public void setSeriesCourseData(MutableLiveData<ResponseData<SeriesCourseEntity, Integer>> seriesCourseData) {
        this.seriesCourseData = seriesCourseData;
    }

    public MutableLiveData<List<SeriesCourseEntity>> getSeriesCourses() {
        return seriesCourses;
    }

    public void setSeriesCourses(MutableLiveData<List<SeriesCourseEntity>> seriesCourses) {
        this.seriesCourses = seriesCourses;
    }

    public void requestSeriesCourse(int pageNum) {
        // Kept final so the anonymous mapper can capture it.
        final int pageNo = pageNum;

        String userId = AccountManager.getInstance().getUserId();
        String token = AccountManager.getInstance().getToken();

        QPageEntity qPageEntity = new QPageEntity(userId, pageNo);
        RequestBody requestBody = HttpUtil.getRequestBody(qPageEntity);

        HttpUtil.getApiObject(LiveApi.class)
                .selectCoursePackage(token, requestBody)//系列课程
                .map(new Function<String, ResponseData<SeriesCourseEntity, Integer>>() {
                    @Override
                    public ResponseData<SeriesCourseEntity, Integer> apply(String responseJson) throws Exception {
                        ResponseData<SeriesCourseEntity, Integer> responseData = HttpUtil.parseArrayEntity(SeriesCourseEntity.class, responseJson);
                        // Records which page this reply answers, read back by the subscriber.
                        responseData.setRequestData(pageNo);
                        return responseData;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<SeriesCourseEntity, Integer>>() {
                    @Override
                    public void accept(ResponseData<SeriesCourseEntity, Integer> responseData) throws Exception {
                        if (responseData.getCode() == 1) {
                            // Example: page 1 with 8 packages sets an 8-item list; page 3 with 8
                            // more is appended even if page 2 never loaded, giving 16.
                            if (responseData.getRequestData() == 1) {
                                seriesCourses.setValue(responseData.getList());
                            } else {
                                List<SeriesCourseEntity> courseEntities = seriesCourses.getValue();
                                courseEntities.addAll(responseData.getList());
                                seriesCourses.setValue(courseEntities);
                            }

                        }
                        seriesCourseData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors reach observers as a response object, and the package list keeps
                        // whatever it held before.
                        seriesCourseData.setValue(HttpUtil.parseError(SeriesCourseEntity.class, throwable));
                    }
                });
    }
}
