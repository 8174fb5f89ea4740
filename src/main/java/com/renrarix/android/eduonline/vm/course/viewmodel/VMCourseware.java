/*
 * Loads every courseware folder of the current user and tracks which courseware items are
 * selected. requestCourseware sends the user id with the account token to
 * CourseApi.getAllCourseware and parses the text as an array of CoursewareFolderEntity on the io
 * scheduler. The result, or a parsed error, is posted to coursewareFolderData on the main thread.
 * The selection map is set once through initSelectCoursewares and is kept for as long as this
 * ViewModel lives.
 */
package com.renrarix.android.eduonline.vm.course.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.renrarix.android.eduonline.model.http.api.CourseApi;
import com.renrarix.android.eduonline.model.http.request.QUserEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.vm.course.entity.CoursewareEntity;
import com.renrarix.android.eduonline.vm.course.entity.CoursewareFolderEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class VMCourseware extends ViewModel {

    //课件数据
    private MutableLiveData<ResponseData<CoursewareFolderEntity, Object>> coursewareFolderData = new MutableLiveData<>();

    //选中的数据
    private MutableLiveData<Map<CoursewareEntity, Boolean>> selectCoursewares = new MutableLiveData<>();

    public MutableLiveData<ResponseData<CoursewareFolderEntity, Object>> getCoursewareFolderData() {
        return coursewareFolderData;
    }

    public void setCoursewareFolderData(MutableLiveData<ResponseData<CoursewareFolderEntity, Object>> coursewareFolderData) {
        this.coursewareFolderData = coursewareFolderData;
    }

    public MutableLiveData<Map<CoursewareEntity, Boolean>> getSelectCoursewares() {
        return selectCoursewares;
    }

    public void setSelectCoursewares(MutableLiveData<Map<CoursewareEntity, Boolean>> selectCoursewares) {
        this.selectCoursewares = selectCoursewares;
    }

    /**
     * Stores the given map reference only when none is held yet; a later call, even with a
     * different map, leaves the first one in place.
     */
    public void initSelectCoursewares(Map<CoursewareEntity, Boolean> coursewares) {
        if(selectCoursewares.getValue() == null){
            selectCoursewares.setValue(coursewares);
        }
    }

    /**
     * 请求课件
     */
    public void requestCourseware() {
        // Both values come from the stored account, which must be present before this call because
        // nothing here checks for null.
        String token = AccountManager.getInstance().getAccountEntity().getToken();
        String userId = AccountManager.getInstance().getAccountEntity().getId();

        QUserEntity entity = new QUserEntity(userId);

        RequestBody requestBody = HttpUtil.getRequestBody(entity);

        HttpUtil.getApiObject(CourseApi.class).getAllCourseware(token, requestBody)
                .map(new Function<String, ResponseData<CoursewareFolderEntity, Object>>() {
                    @Override
                    public ResponseData<CoursewareFolderEntity, Object> apply(String s) throws Exception {
                        // Parsing runs inside map, so it happens on the io scheduler set below
                        // rather than on the main thread.
                        return HttpUtil.parseArrayEntity(CoursewareFolderEntity.class, s);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<CoursewareFolderEntity, Object>>() {
                    @Override
                    public void accept(ResponseData<CoursewareFolderEntity, Object> responseData) throws Exception {
                        coursewareFolderData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors, including parse failures thrown in map, arrive here and are
                        // converted into a ResponseData for the same observer.
                        coursewareFolderData.setValue(HttpUtil.parseError(CoursewareFolderEntity.class, throwable));
                    }
                });
    }
}
