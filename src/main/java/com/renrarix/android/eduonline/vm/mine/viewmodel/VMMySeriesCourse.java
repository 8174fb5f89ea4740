/*
 * Loads the user's own course packages page by page and keeps two LiveData: seriesCourseData
 * receives every raw result, and seriesCourses holds the accumulated list. A code 1 reply for page
 * 1 replaces the list; one for a later page appends to it. The page number travels in the
 * ResponseData as request data, so the main-thread handler knows which case applies.
 */
package com.renrarix.android.eduonline.vm.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.renrarix.android.eduonline.model.http.api.AccountApi;
import com.renrarix.android.eduonline.model.http.request.QPageEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 我的系列课列表
 */

public class VMMySeriesCourse extends ViewModel {

    private MutableLiveData<ResponseData<SeriesCourseEntity, Integer>> seriesCourseData = new
            MutableLiveData<ResponseData<SeriesCourseEntity, Integer>>();

    /**
     * The merged list across pages; it stays null until a first page succeeds.
     */
    private MutableLiveData<List<SeriesCourseEntity>> seriesCourses = new MutableLiveData<List<SeriesCourseEntity>>();

    public MutableLiveData<ResponseData<SeriesCourseEntity, Integer>> getSeriesCourseData() {
        return seriesCourseData;
    }

    public void setSeriesCourseData(MutableLiveData<ResponseData<SeriesCourseEntity, Integer>> seriesCourseData) {
        this.seriesCourseData = seriesCourseData;
    }

    public MutableLiveData<List<SeriesCourseEntity>> getSeriesCourses() {
        return seriesCourses;
    }

    /**
     * Replacing either LiveData leaves observers of the old object without later updates.
     */
    public void setSeriesCourses(MutableLiveData<List<SeriesCourseEntity>> seriesCourses) {
        this.seriesCourses = seriesCourses;
    }

    public void requestMySeriesCourse(int pageNo) {

        // With no stored account, both are empty strings and are sent as they are.
        String userId = AccountManager.getInstance().getUserId();
        String token = AccountManager.getInstance().getToken();

        QPageEntity entity = new QPageEntity(userId, pageNo);
        RequestBody requestBody = HttpUtil.getRequestBody(entity);
        Observable<String> observable = HttpUtil.getApiObject(AccountApi.class).selectOwnCoursePackage(token, requestBody);
        observable.map(new Function<String, ResponseData<SeriesCourseEntity, Integer>>() {
            @Override
            public ResponseData<SeriesCourseEntity, Integer> apply(String response) throws Exception {
                ResponseData<SeriesCourseEntity, Integer> data = HttpUtil.parseArrayEntity(SeriesCourseEntity.class,
                        response);
                // Tagging the result with pageNo lets the subscriber, which sees only the
                // ResponseData, choose between replacing and appending.
                data.setRequestData(pageNo);
                return data;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<SeriesCourseEntity, Integer>>() {
                    @Override
                    public void accept(ResponseData<SeriesCourseEntity, Integer> data) throws Exception {

                        // Only code 1 changes seriesCourses. Failures reach only seriesCourseData,
                        // so the list shown so far is kept.
                        if (data.getCode() == 1) {
                            //请求数据成功
                            if (data.getRequestData()==1) {
                                //第一页
                                seriesCourses.setValue(data.getList());
                            } else {
                                //加载更多
                                List<SeriesCourseEntity> list = seriesCourses.getValue();
                                // Requires that page 1 has already succeeded, or getValue returns
                                // null. For example, 10 items from page 1 plus 10 from page 2 give
                                // a list of 20.
                                list.addAll(data.getList());
                                // setValue with the same list object still notifies observers,
                                // which is how the appended items become visible.
                                seriesCourses.setValue(list);
                            }
                        }

                        seriesCourseData.setValue(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are published without touching seriesCourses.
                        seriesCourseData.setValue(HttpUtil.parseError(SeriesCourseEntity.class, throwable));
                    }
                });

    }

}
