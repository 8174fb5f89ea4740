/*
 * Loads a user's watched-course list page by page and records that a course was watched.
 * requestLiveHistory fetches one page and tags the parsed reply with its page number. On code 1 it
 * either replaces the accumulated list (page 1) or appends to it (any other page), and the reply
 * itself goes to liveHistoryData in every case. saveLiveHistory is static, so it can be called
 * without a ViewModel instance, as VMLiveInfo does.
 */
package com.renrarix.android.eduonline.vm.course.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.renrarix.android.eduonline.model.http.api.LiveApi;
import com.renrarix.android.eduonline.model.http.request.QCourseEntity;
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

public class VMLiveHistory extends ViewModel {

    /**
     * Holds the latest page reply. Its second type argument carries the page number that the map
     * step copies in.
     */
    private MutableLiveData<ResponseData<CourseEntity, Integer>> liveHistoryData;
    /**
     * The list accumulated across pages, started over whenever page 1 comes back with code 1.
     */
    private MutableLiveData<List<CourseEntity>> lives;

    public VMLiveHistory() {
        liveHistoryData = new MutableLiveData<>();
        lives = new MutableLiveData<>();
    }

    /**
     * Sends a watch record for courseId with the current user id and token, on the io scheduler.
     * subscribe() is called with no consumers, so the reply is not read and no LiveData is set.
     */
    public static void saveLiveHistory(String courseId) {
        String userid = AccountManager.getInstance().getUserId();
        String token = AccountManager.getInstance().getToken();
        RequestBody requestBody = HttpUtil.getRequestBody(new QCourseEntity(userid, courseId));
        HttpUtil.getApiObject(LiveApi.class)
                .saveWatchRecord(token, requestBody)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public MutableLiveData<ResponseData<CourseEntity, Integer>> getLiveHistoryData() {
        return liveHistoryData;
    }

    public void setLiveHistoryData(MutableLiveData<ResponseData<CourseEntity, Integer>> liveHistoryData) {
        this.liveHistoryData = liveHistoryData;
    }

    public MutableLiveData<List<CourseEntity>> getLives() {
        return lives;
    }

    public void setLives(MutableLiveData<List<CourseEntity>> lives) {
        this.lives = lives;
    }

    /**
     * The token here comes from the account entity, not from AccountManager.getToken as in
     * saveLiveHistory.
     */
    public void requestLiveHistory(int pageNo) {

        String userid = AccountManager.getInstance().getAccountEntity().getId();
        String token = AccountManager.getInstance().getAccountEntity().getToken();
        RequestBody requestBody = HttpUtil.getRequestBody(new QPageEntity(userid, pageNo));
        HttpUtil.getApiObject(LiveApi.class)
                .selectWatchRecord(token, requestBody)
                .map(new Function<String, ResponseData<CourseEntity, Integer>>() {
                    @Override
                    public ResponseData<CourseEntity, Integer> apply(String s) throws Exception {
                        ResponseData<CourseEntity, Integer> responseData = HttpUtil.parseArrayEntity(CourseEntity.class, s);
                        // Storing pageNo on the reply lets the main-thread consumer know which
                        // page it is handling. The ViewModel keeps no page counter of its own.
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
                            // Page 1 starts a fresh list. For example, after pages 1 and 2 with 10
                            // items each, a new page-1 reply resets lives to just its 10 items.
                            if (responseData.getRequestData() == 1) {
                                lives.setValue(responseData.getList());
                            } else {
                                // Later pages are added to the existing list object in place,
                                // which is then set again. Observers are notified with the same
                                // list instance, now grown.
                                List<CourseEntity> courses = lives.getValue();
                                courses.addAll(responseData.getList());
                                lives.setValue(courses);
                            }
                        }

                        liveHistoryData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure produces a ResponseData without the page number attached, and
                        // lives is left unchanged.
                        liveHistoryData.setValue(HttpUtil.parseError(CourseEntity.class, throwable));
                    }
                });
    }
}
