/*
 * Loads pages of course entries from the broadcast-live endpoint and exposes them through two
 * LiveData fields. requestLive sends the user id and page number, parses the reply on an IO
 * thread, then on the main thread updates the accumulated list before publishing the whole
 * response, so liveData observers see the list already changed. Page 1 replaces the list; any
 * higher page appends to the list already held, so a first page must have loaded before later
 * ones.
 */
package com.renrarix.android.eduonline.vm.discover.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.renrarix.android.eduonline.model.http.api.LiveApi;
import com.renrarix.android.eduonline.model.http.request.QPageEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class VMLive extends ViewModel {

    /**
     * Receives every outcome: a parsed reply whatever its code, or the result of parseError on
     * failure. On the success path it carries the page number as its request data.
     */
    private MutableLiveData<ResponseData<CourseEntity, Integer>> liveData = new MutableLiveData<>();
    private MutableLiveData<List<CourseEntity>> lives = new MutableLiveData<>();

    public MutableLiveData<ResponseData<CourseEntity, Integer>> getLiveData() {
        return liveData;
    }

    public void setLiveData(MutableLiveData<ResponseData<CourseEntity, Integer>> liveData) {
        this.liveData = liveData;
    }

    public MutableLiveData<List<CourseEntity>> getLives() {
        return lives;
    }

    public void setLives(MutableLiveData<List<CourseEntity>> lives) {
        this.lives = lives;
    }

    /**
     * The token is passed as a separate call argument, while the user id travels inside the body
     * with the page number.
     */
    public void requestLive(int pageNum) {

        // A final copy so the anonymous mapper below can capture it.
        final int pageNo = pageNum;

        String userId = AccountManager.getInstance().getUserId();
        String token = AccountManager.getInstance().getToken();

        QPageEntity qPageEntity = new QPageEntity(userId, pageNo);
        RequestBody requestBody = HttpUtil.getRequestBody(qPageEntity);

        HttpUtil.getApiObject(LiveApi.class)
                .selectBroadcastLive(token, requestBody)
                .map(new Function<String, ResponseData<CourseEntity, Integer>>() {
                    @Override
                    public ResponseData<CourseEntity, Integer> apply(String responseJson) throws Exception {
                        ResponseData<CourseEntity, Integer> responseData = HttpUtil.parseArrayEntity(CourseEntity.class, responseJson);
                        // Tags the response with its page so the subscriber can tell a first page
                        // from a later one.
                        responseData.setRequestData(pageNo);
                        return responseData;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<CourseEntity, Integer>>() {
                    @Override
                    public void accept(ResponseData<CourseEntity, Integer> responseData) throws Exception {
                        if (responseData.getCode() == 1) {
                            // Example: page 1 with 10 items sets a 10-item list; page 2 with 10
                            // more appends to that same list object, giving 20, and setValue
                            // notifies observers again.
                            if (responseData.getRequestData() == 1) {
                                lives.setValue(responseData.getList());
                            } else {
                                List<CourseEntity> courseEntities = lives.getValue();
                                courseEntities.addAll(responseData.getList());
                                lives.setValue(courseEntities);
                            }

                        }
                        liveData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.setValue(HttpUtil.parseError(CourseEntity.class, throwable));
                    }
                });
    }

}
