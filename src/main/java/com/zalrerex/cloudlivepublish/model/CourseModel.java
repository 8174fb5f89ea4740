package com.zalrerex.cloudlivepublish.model;

import android.support.annotation.NonNull;

import com.zalrerex.cloudlivepublish.http.ApiService;
import com.zalrerex.cloudlivepublish.model.bean.CourseBean;
import com.zalrerex.cloudlivepublish.model.bean.StreamSetting;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Course requests run on the io scheduler, and results are delivered to the callbacks on the main
 * thread.
 */
public class CourseModel extends BaseModel {
    private final String TAG = CourseModel.class.getName();

    public void getCourseList(@NonNull final LoadCourseCallback mCallback) {
        // The map step turns the raw response into the typed value that the success consumer
        // reads.
        ApiService.loadCourseList().subscribeOn(Schedulers.io()).map(new CourseModel$3(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CourseModel$1(this, mCallback), new CourseModel$2(this, mCallback));
    }

    public void checkAllowedToLive(final @NonNull checkAllowedToLiveCallback callback) {
        ApiService.checkAllowedToLive().subscribeOn(Schedulers.io()).map(new CourseModel$6(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CourseModel$4(this, callback), new CourseModel$5(this, callback));
    }

    /**
     * On success the callback receives the stream setting, the access token and the websocket URL
     * from the response data.
     */
    public void initCourse(@NonNull String cid, final @NonNull initCourseCallback callback) {
        ApiService.initCourse(cid).subscribeOn(Schedulers.io()).map(new CourseModel$9(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CourseModel$7(this, callback), new CourseModel$8(this, callback));
    }

    /**
     * Each heartbeat replaces singleCall, so cancel() can stop only the latest heartbeat request.
     */
    public void heartbeatTask(String sid, float progress) {
        singleCall = ApiService.sendHeartbeat(sid, progress);
        singleCall.enqueue(new CourseModel$10(this));
    }

    public interface initCourseCallback {
        void onSuccess(StreamSetting setting, String sk, String wsUrl);

        void onFailure(int code, String msg);
    }

    public interface LoadCourseCallback {
        /**
         * Called only with a non-null list.
         */
        void onDataLoaded(@NonNull List<CourseBean> courses);

        void onDataNotAvailable();

        void onDataLoadFail(int code, String msg);
    }

    public interface checkAllowedToLiveCallback {
        void onAllowed();

        void onNotAllowed(int code, String msg);
    }
}
