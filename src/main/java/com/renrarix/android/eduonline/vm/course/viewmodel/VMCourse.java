/*
 * Loads the current user's course list page by page, and single course details, and exposes the
 * results through LiveData. Each request reads the id and token from AccountManager, builds a
 * request body and calls CourseApi. The response text is parsed on the io scheduler and delivered
 * on the main thread. Paged results are merged into the courses list before courseData is posted,
 * so an observer of courseData finds the merged list already in place. Failures reach only
 * courseData or courseDetailData, as parsed error responses.
 */
package com.renrarix.android.eduonline.vm.course.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.renrarix.android.eduonline.model.http.api.CourseApi;
import com.renrarix.android.eduonline.model.http.request.QIdEntity;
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

public class VMCourse extends ViewModel {

    /**
     * Raw result of every page request, success or failure; its request data is the page number it
     * answered.
     */
    private MutableLiveData<ResponseData<CourseEntity, Integer>> courseData = new MutableLiveData<>();

    private MutableLiveData<List<CourseEntity>> courses = new MutableLiveData<>();

    private MutableLiveData<ResponseData<CourseEntity, Boolean>> courseDetailData = new MutableLiveData<>();

    public MutableLiveData<ResponseData<CourseEntity, Integer>> getCourseData() {
        return courseData;
    }

    public void setCourseData(MutableLiveData<ResponseData<CourseEntity, Integer>> courseData) {
        this.courseData = courseData;
    }

    public MutableLiveData<List<CourseEntity>> getCourses() {
        return courses;
    }

    public void setCourses(MutableLiveData<List<CourseEntity>> courses) {
        this.courses = courses;
    }

    /**
     * Page 1 replaces the list and any other page number appends to it, so callers start at 1 and
     * count up.
     */
    public void requestCourse(final int pageNo) {
        String id = AccountManager.getInstance().getAccountEntity().getId();
        String token = AccountManager.getInstance().getAccountEntity().getToken();

        QPageEntity qPageEntity = new QPageEntity(id, pageNo);

        RequestBody requestBody = HttpUtil.getRequestBody(qPageEntity);

        // subscribeOn moves the call and the map step onto the io scheduler, while observeOn
        // brings both consumers to the main thread, where LiveData.setValue must be called.
        HttpUtil.getApiObject(CourseApi.class).selectReadyCourseList(token, requestBody)
                .map(new Function<String, ResponseData<CourseEntity, Integer>>() {
                    @Override
                    public ResponseData<CourseEntity, Integer> apply(String s) throws Exception {
                        ResponseData<CourseEntity, Integer> responseData = HttpUtil.parseArrayEntity(CourseEntity.class, s);
                        // Tags the response with its page, because the consumer sees only the
                        // response and decides from this number whether to replace or append.
                        responseData.setRequestData(pageNo);
                        return responseData;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<CourseEntity, Integer>>() {
                    @Override
                    public void accept(ResponseData<CourseEntity, Integer> responseData) throws Exception {
                        // Code 1 counts as success; any other code leaves the merged list as it
                        // was but is still posted below.
                        if (responseData.getCode() == 1) {
                            if (responseData.getRequestData() == 1) {
                                courses.setValue(responseData.getList());
                            } else {
                                // Appends in place to the list stored by an earlier page, so that
                                // list must already exist; for example, 10 courses from page 1
                                // plus 10 from page 2 posts the same list object holding 20.
                                List<CourseEntity> data = courses.getValue();
                                data.addAll(responseData.getList());

                                courses.setValue(data);
                            }
                        }

                        // Posted after the merge, so observers reading getCourses from here see
                        // the updated list.
                        courseData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parse errors become an error ResponseData and leave the
                        // merged list untouched.
                        courseData.setValue(HttpUtil.parseError(CourseEntity.class, throwable));
                    }
                });
    }

    public MutableLiveData<ResponseData<CourseEntity, Boolean>> getCourseDetailData() {
        return courseDetailData;
    }

    public void setCourseDetailData(MutableLiveData<ResponseData<CourseEntity, Boolean>> courseDetailData) {
        this.courseDetailData = courseDetailData;
    }

    /**
     * The edit flag is not sent to the server; it only travels back in the response so the
     * observer knows what the detail was loaded for.
     */
    public void requestCourseDetail(String courseID, final boolean edit) {
        String token = AccountManager.getInstance().getAccountEntity().getToken();

        QIdEntity qCourseEntity = new QIdEntity(courseID);

        RequestBody requestBody = HttpUtil.getRequestBody(qCourseEntity);

        HttpUtil.getApiObject(CourseApi.class).getCourse(token, requestBody)
                .map(new Function<String, ResponseData<CourseEntity, Boolean>>() {
                    @Override
                    public ResponseData<CourseEntity, Boolean> apply(String s) throws Exception {
                        ResponseData<CourseEntity, Boolean> responseData = HttpUtil.parseEntity(CourseEntity.class, s);
                        responseData.setRequestData(edit);
                        return responseData;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<CourseEntity, Boolean>>() {
                    @Override
                    public void accept(ResponseData<CourseEntity, Boolean> courseEntityResponseData) throws Exception {
                        courseDetailData.setValue(courseEntityResponseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        courseDetailData.setValue(HttpUtil.parseError(CourseEntity.class, throwable));
                    }
                });
    }
}
