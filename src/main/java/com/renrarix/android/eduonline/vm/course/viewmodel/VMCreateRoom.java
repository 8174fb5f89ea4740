/*
 * Holds the form state for creating or editing a course, and sends the create, update and delete
 * requests for a course. Five LiveData holders keep the title, start and end times, courseware and
 * students. Their init methods fill a holder only while it is still empty, so a value already kept
 * by the ViewModel is not overwritten. Each request method builds its body from the current
 * account and runs the call on the io scheduler. It then parses the reply on that thread and
 * delivers the result on the main thread into its own holder. A reply with code 1 also posts an
 * UpdateCourseInfoEvent on the default EventBus before the holder is set.
 */
package com.renrarix.android.eduonline.vm.course.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.base.java.TimeUtil;
import com.renrarix.android.eduonline.model.http.api.CourseApi;
import com.renrarix.android.eduonline.model.http.request.QCreateCourseEntity;
import com.renrarix.android.eduonline.model.http.request.QIdEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.vm.course.entity.CoursewareEntity;
import com.renrarix.android.eduonline.vm.course.event.UpdateCourseInfoEvent;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class VMCreateRoom extends ViewModel {

    //标题
    private MutableLiveData<String> title;
    //开始时间
    private MutableLiveData<Long> startTime;
    //结束时间
    private MutableLiveData<Long> endTime;
    //课件
    private MutableLiveData<List<CoursewareEntity>> coursewares;
    //学生
    private MutableLiveData<List<AccountEntity>> students;

    /**
     * Result holders for the three requests. Each gets either the parsed reply or, when the stream
     * fails, the ResponseData built by HttpUtil.parseError, so observers see the same type in both
     * cases.
     */
    private MutableLiveData<ResponseData<String, Object>> createCourseData;
    private MutableLiveData<ResponseData<String, Object>> updateCourseData;
    private MutableLiveData<ResponseData<String, Object>> deleteCourseData;

    /**
     * Every holder starts empty, and the init methods rely on that: a null value means nothing has
     * been set yet.
     */
    public VMCreateRoom() {
        title = new MutableLiveData<>();
        startTime = new MutableLiveData<>();
        endTime = new MutableLiveData<>();
        coursewares = new MutableLiveData<>();
        students = new MutableLiveData<>();

        createCourseData = new MutableLiveData<>();
        updateCourseData = new MutableLiveData<>();
        deleteCourseData = new MutableLiveData<>();
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    /**
     * Replaces the holder object itself, not its value. Observers already attached to the old
     * holder keep watching it and will not see values set on the new one; the other holder setters
     * here behave the same way.
     */
    public void setTitle(MutableLiveData<String> title) {
        this.title = title;
    }

    /**
     * Sets the title only while the holder is empty. A second call with a different title leaves
     * the first value, and any change made through getTitle, in place.
     */
    public void initTitle(String title) {
        if (this.title.getValue() == null) {
            this.title.setValue(title);
        }
    }

    public MutableLiveData<Long> getStartTime() {
        return startTime;
    }

    public void setStartTime(MutableLiveData<Long> startTime) {
        this.startTime = startTime;
    }

    /**
     * Same first-value-only rule as initTitle. The long is boxed into the Long holder, so a start
     * time of 0 still counts as set and blocks later calls.
     */
    public void initStartTime(long startTime) {
        if (this.startTime.getValue() == null) {
            this.startTime.setValue(startTime);
        }
    }

    public MutableLiveData<Long> getEndTime() {
        return endTime;
    }

    public void setEndTime(MutableLiveData<Long> endTime) {
        this.endTime = endTime;
    }

    /**
     * Same rule as initStartTime. Nothing here checks that the end time comes after the start
     * time.
     */
    public void initEndTime(long endTime) {
        if (this.endTime.getValue() == null) {
            this.endTime.setValue(endTime);
        }
    }

    public MutableLiveData<List<CoursewareEntity>> getCoursewares() {
        return coursewares;
    }

    public void setCoursewares(MutableLiveData<List<CoursewareEntity>> coursewares) {
        this.coursewares = coursewares;
    }

    /**
     * Same first-value-only rule: an empty list counts as set, and only a null value is replaced.
     */
    public void initCoursewares(List<CoursewareEntity> coursewares) {
        if (this.coursewares.getValue() == null) {
            this.coursewares.setValue(coursewares);
        }
    }

    public MutableLiveData<List<AccountEntity>> getStudents() {
        return students;
    }

    public void setStudents(MutableLiveData<List<AccountEntity>> students) {
        this.students = students;
    }

    public void initStudents(List<AccountEntity> students) {
        if (this.students.getValue() == null) {
            this.students.setValue(students);
        }
    }

    public MutableLiveData<ResponseData<String, Object>> getCreateCourseData() {
        return createCourseData;
    }

    public void setCreateCourseData(MutableLiveData<ResponseData<String, Object>> createCourseData) {
        this.createCourseData = createCourseData;
    }

    /**
     * Sends a new course to the server. The token and user id are read from AccountManager when
     * the method is called, and both times are formatted as "yyyy-MM-dd HH:mm" text. The
     * courseware and student lists are reduced to their ids in the same order; for example, two
     * courseware items with ids "a" and "b" become ["a", "b"]. Both lists must be non-null because
     * the loops iterate them directly. An empty list gives an empty id list.
     */
    public void createCourse(String title, long startTime, long endTime, List<CoursewareEntity> courseware, List<AccountEntity> student) {

        String token = AccountManager.getInstance().getToken();
        String userid = AccountManager.getInstance().getAccountEntity().getId();
        // The format stops at minutes, so any seconds and milliseconds in startTime and endTime
        // are not sent.
        String liveBegin = TimeUtil.getFormatTimeByTimeMillis(startTime, "yyyy-MM-dd HH:mm");
        String liveEnd = TimeUtil.getFormatTimeByTimeMillis(endTime, "yyyy-MM-dd HH:mm");

        List<String> coursewareIds = new ArrayList<>();
        for (CoursewareEntity coursewareEntity : courseware) {
            coursewareIds.add(coursewareEntity.getId());
        }

        List<String> studentIds = new ArrayList<>();
        for (AccountEntity studentEntity : student) {
            studentIds.add(studentEntity.getId());
        }

        // The request object takes the creator's id, the title, the two formatted times and both
        // id lists, in this order.
        QCreateCourseEntity qCreateCourseEntity = new QCreateCourseEntity(userid, title, liveBegin, liveEnd, coursewareIds, studentIds);
        RequestBody requestBody = HttpUtil.getRequestBody(qCreateCourseEntity);
        // subscribeOn(io) makes the request and the map step run off the main thread.
        // observeOn(main) makes both consumers run on the main thread, which LiveData.setValue
        // requires.
        HttpUtil.getApiObject(CourseApi.class)
                .createCourse(token, requestBody)
                .map(new Function<String, ResponseData<String, Object>>() {
                    @Override
                    public ResponseData<String, Object> apply(String s) throws Exception {
                        // The reply text is parsed with String as the entity type on the io
                        // thread. An exception thrown here goes to the error consumer, not the
                        // success one.
                        return HttpUtil.parseEntity(String.class, s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<String, Object>>() {
                    @Override
                    public void accept(ResponseData<String, Object> responseData) throws Exception {
                        // Only code 1 triggers the course-changed event. Any other code is still
                        // delivered to createCourseData so the screen can react to it.
                        if (responseData.getCode() == 1) {
                            //事件
                            EventBus.getDefault().post(new UpdateCourseInfoEvent());
                        }

                        // The event is posted first, so it has already been sent when observers of
                        // this holder are notified.
                        createCourseData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parse failures are turned into a ResponseData by
                        // HttpUtil.parseError. Observers therefore always receive the same type,
                        // whether or not the call failed.
                        createCourseData.setValue(HttpUtil.parseError(String.class, throwable));
                    }
                });
    }

    public MutableLiveData<ResponseData<String, Object>> getUpdateCourseData() {
        return updateCourseData;
    }

    public void setUpdateCourseData(MutableLiveData<ResponseData<String, Object>> updateCourseData) {
        this.updateCourseData = updateCourseData;
    }

    /**
     * Same steps and same preconditions as createCourse, except that courseId is set on the
     * request object and the update endpoint is called.
     */
    public void updateCourse(String courseId, String title, long startTime, long endTime, List<CoursewareEntity> courseware, List<AccountEntity> student) {

        String token = AccountManager.getInstance().getToken();
        String userid = AccountManager.getInstance().getAccountEntity().getId();
        String liveBegin = TimeUtil.getFormatTimeByTimeMillis(startTime, "yyyy-MM-dd HH:mm");
        String liveEnd = TimeUtil.getFormatTimeByTimeMillis(endTime, "yyyy-MM-dd HH:mm");

        List<String> coursewareIds = new ArrayList<>();
        for (CoursewareEntity coursewareEntity : courseware) {
            coursewareIds.add(coursewareEntity.getId());
        }

        List<String> studentIds = new ArrayList<>();
        for (AccountEntity studentEntity : student) {
            studentIds.add(studentEntity.getId());
        }

        QCreateCourseEntity qUpdateCourseEntity = new QCreateCourseEntity(userid, title, liveBegin, liveEnd, coursewareIds, studentIds);
        // The id is the only field that differs from a create request; the same
        // QCreateCourseEntity type serves both.
        qUpdateCourseEntity.setId(courseId);
        RequestBody requestBody = HttpUtil.getRequestBody(qUpdateCourseEntity);
        HttpUtil.getApiObject(CourseApi.class)
                .updateCourse(token, requestBody)
                .map(new Function<String, ResponseData<String, Object>>() {
                    @Override
                    public ResponseData<String, Object> apply(String s) throws Exception {
                        return HttpUtil.parseEntity(String.class, s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<String, Object>>() {
                    @Override
                    public void accept(ResponseData<String, Object> responseData) throws Exception {
                        // Create, update and delete all post the same argument-less event type. A
                        // listener therefore cannot tell from the event alone which of them
                        // happened.
                        if (responseData.getCode() == 1) {
                            //事件
                            EventBus.getDefault().post(new UpdateCourseInfoEvent());
                        }

                        updateCourseData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        updateCourseData.setValue(HttpUtil.parseError(String.class, throwable));
                    }
                });
    }

    public MutableLiveData<ResponseData<String, Object>> getDeleteCourseData() {
        return deleteCourseData;
    }

    public void setDeleteCourseData(MutableLiveData<ResponseData<String, Object>> deleteCourseData) {
        this.deleteCourseData = deleteCourseData;
    }

    /**
     * Unlike create and update, this method reads only the token from AccountManager, and the body
     * carries just the id wrapped in QIdEntity.
     */
    public void deleteCourse(String id) {

        String token = AccountManager.getInstance().getToken();

        RequestBody requestBody = HttpUtil.getRequestBody(new QIdEntity(id));
        HttpUtil.getApiObject(CourseApi.class)
                .deleteCourse(token, requestBody)
                .map(new Function<String, ResponseData<String, Object>>() {
                    @Override
                    public ResponseData<String, Object> apply(String s) throws Exception {
                        return HttpUtil.parseEntity(String.class, s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<String, Object>>() {
                    @Override
                    public void accept(ResponseData<String, Object> responseData) throws Exception {
                        if (responseData.getCode() == 1) {
                            //事件
                            EventBus.getDefault().post(new UpdateCourseInfoEvent());
                        }

                        // The reply is delivered whatever its code; the event above is posted only
                        // for code 1.
                        deleteCourseData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        deleteCourseData.setValue(HttpUtil.parseError(String.class, throwable));
                    }
                });
    }
}
