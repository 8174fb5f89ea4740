/*
 * Loads the user's finished courses page by page through CourseApi.selectFinishCourseList. It
 * keeps two LiveData: the raw response for each request and a list merged across pages. The call
 * and the parsing run on the io scheduler, and results arrive on the main thread. A successful
 * page 1 replaces the list, a later page appends to it, and the raw response is posted after the
 * merge.
 */
package com.renrarix.android.eduonline.vm.course.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.renrarix.android.eduonline.model.http.api.CourseApi;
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

public class VMCourseHistory extends ViewModel {

    private MutableLiveData<ResponseData<CourseEntity, Integer>> courseHistoryData = new MutableLiveData<>();

    private MutableLiveData<List<CourseEntity>> courses = new MutableLiveData<>();

    public MutableLiveData<ResponseData<CourseEntity, Integer>> getCourseHistoryData() {
        return courseHistoryData;
    }

    public void setCourseHistoryData(MutableLiveData<ResponseData<CourseEntity, Integer>> courseHistoryData) {
        this.courseHistoryData = courseHistoryData;
    }

    public MutableLiveData<List<CourseEntity>> getCourses() {
        return courses;
    }

    public void setCourses(MutableLiveData<List<CourseEntity>> courses) {
        this.courses = courses;
    }

    /**
     * Page numbers start at 1: only a response tagged 1 replaces the list, so the first call must
     * use 1 for later pages to have something to append to.
     */
    public void requestCourseHistory(final int pageNo) {
        String id = AccountManager.getInstance().getAccountEntity().getId();
        String token = AccountManager.getInstance().getAccountEntity().getToken();

        QPageEntity qPageEntity = new QPageEntity(id, pageNo);

        RequestBody requestBody = HttpUtil.getRequestBody(qPageEntity);

        HttpUtil.getApiObject(CourseApi.class).selectFinishCourseList(token, requestBody)
                .map(new Function<String, ResponseData<CourseEntity, Integer>>() {
                    @Override
                    public ResponseData<CourseEntity, Integer> apply(String s) throws Exception {
                        ResponseData<CourseEntity, Integer> responseData = HttpUtil.parseArrayEntity(CourseEntity.class, s);
                        // The page number rides on the response because the consumer has no other
                        // way to tell which page it is handling.
                        responseData.setRequestData(pageNo);
                        return responseData;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<CourseEntity, Integer>>() {
                    @Override
                    public void accept(ResponseData<CourseEntity, Integer> responseData) throws Exception {
                        // Any code other than 1 skips the merge but is still posted to
                        // courseHistoryData.
                        if (responseData.getCode() == 1) {
                            if (responseData.getRequestData() == 1) {
                                courses.setValue(responseData.getList());
                            } else {
                                // Mutates and re-posts the list held from earlier pages; 8 items
                                // on page 2 after 10 on page 1 leaves one list of 18.
                                List<CourseEntity> data = courses.getValue();
                                data.addAll(responseData.getList());

                                courses.setValue(data);
                            }
                        }

                        courseHistoryData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors go only to courseHistoryData, so the merged list stays as last
                        // loaded.
                        courseHistoryData.setValue(HttpUtil.parseError(CourseEntity.class, throwable));
                    }
                });
    }
}
