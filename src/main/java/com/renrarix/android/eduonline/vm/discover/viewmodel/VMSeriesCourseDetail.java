/*
 * Fetches the detail of one series course package by id and publishes the parsed result, or a
 * parsed error, through one LiveData. The body carries the current user id and the package id; the
 * account token goes as a separate argument. Parsing runs on an IO thread and the value is set on
 * the main thread. A second LiveData holds a Boolean that this class exposes but never sets.
 */
package com.renrarix.android.eduonline.vm.discover.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.renrarix.android.eduonline.model.http.api.LiveApi;
import com.renrarix.android.eduonline.model.http.request.QSeriesCourseEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseDetailEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class VMSeriesCourseDetail extends ViewModel {

    /**
     * The request-data type is Object because nothing attaches request data to these responses,
     * unlike the paged models.
     */
    private MutableLiveData<ResponseData<SeriesCourseDetailEntity, Object>> seriesCourseDetailData = new MutableLiveData<>();
    /**
     * Starts with no value; this class never assigns one.
     */
    private MutableLiveData<Boolean> subscribe = new MutableLiveData<>();

    public MutableLiveData<ResponseData<SeriesCourseDetailEntity, Object>> getSeriesCourseDetailData() {
        return seriesCourseDetailData;
    }

    public void setSeriesCourseDetailData(MutableLiveData<ResponseData<SeriesCourseDetailEntity, Object>> seriesCourseDetailData) {
        this.seriesCourseDetailData = seriesCourseDetailData;
    }

    /**
     * Each call starts an independent request; if two overlap, the reply that arrives last is the
     * value observers keep.
     */
    public void reqeustSeriesCourseDetail(String id) {

        String userId = AccountManager.getInstance().getUserId();
        String token = AccountManager.getInstance().getToken();

        QSeriesCourseEntity qSeriesCourseEntity = new QSeriesCourseEntity(userId, id);
        RequestBody requestBody = HttpUtil.getRequestBody(qSeriesCourseEntity);

        HttpUtil.getApiObject(LiveApi.class)
                .getCoursePackage(token, requestBody)
                .map(new Function<String, ResponseData<SeriesCourseDetailEntity, Object>>() {
                    @Override
                    public ResponseData<SeriesCourseDetailEntity, Object> apply(String responseJson) throws Exception {
                        // parseEntity builds a response around a single entity, where the paged
                        // models use parseArrayEntity for lists.
                        return HttpUtil.parseEntity(SeriesCourseDetailEntity.class, responseJson);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<SeriesCourseDetailEntity, Object>>() {
                    @Override
                    public void accept(ResponseData<SeriesCourseDetailEntity, Object> responseData) throws Exception {
                        seriesCourseDetailData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request also becomes a response object, so observers handle
                        // success and failure through one stream.
                        seriesCourseDetailData.setValue(HttpUtil.parseError(SeriesCourseDetailEntity.class, throwable));
                    }
                });
    }

    public MutableLiveData<Boolean> getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(MutableLiveData<Boolean> subscribe) {
        this.subscribe = subscribe;
    }
}
