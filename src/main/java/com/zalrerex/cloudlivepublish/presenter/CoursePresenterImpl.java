/*
 * Presents course operations to the UI: loading the course list, checking whether the user may go
 * live, and watching course start times. Going live is a chain. checkAllowedToLive clears the
 * stored live course and asks the model. On approval, AllowedToLiveResult stores the chosen course
 * with the user's bid and initLiveCourse asks the model to initialise it. InitCourseResult then
 * saves the stream setting and tokens before reporting the stored course. Constructing the
 * presenter starts the shared heartbeat and destroy stops it; after destroy the model reference is
 * null.
 */
package com.zalrerex.cloudlivepublish.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.interfaces.ICourse;
import com.zalrerex.cloudlivepublish.model.CourseModel;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.bean.CourseBean;
import com.zalrerex.cloudlivepublish.model.bean.UserBean;
import com.zalrerex.common.utils.HandlerUtils;

import java.util.List;
import java.util.Timer;
import java.util.ArrayList;
import com.zalrerex.cloudlivepublish.model.bean.StreamSetting;
import java.util.TimerTask;

/**
 * 课程管理逻辑实现类
 */
public class CoursePresenterImpl implements ICourse.CoursePresenter {
    CourseModel courseModel;
    private Timer monitorTimer;
    ICourse.CourseStatusChange statusListener;

    public CoursePresenterImpl() {
        courseModel = new CourseModel();
        // The 60-second default applies only when no user is stored; otherwise the user's
        // heartbeat value is used as is.
        int heartbeatInterval = 60;
        UserBean userBean = DataRepository.getUser();
        if (userBean != null) {
            heartbeatInterval = userBean.heartbeat;
        }
        CommonPresenterImpl.getInstance().sendHeartbeat(heartbeatInterval);
    }

    /**
     * Needs a live course already stored, as onAllowed does just before calling this; with none
     * stored the lookup throws NullPointerException.
     */
    static void initLiveCourse(CoursePresenterImpl presenter, ICourse.CheckAllowToLiveCallback callback) {
        String courseId = DataRepository.getLiveCourse().courseId;
        presenter.courseModel.initCourse(courseId, new InitCourseResult(presenter, callback));
    }

    @Override
    public void cancel() {
        courseModel.cancel();
    }

    @Override
    public void destroy() {
        CommonPresenterImpl.getInstance().stopSendHeartbeat();
        // Cancels every pending model request, then drops the model, so any later call on this
        // presenter that uses the model meets a null reference.
        courseModel.cancalAll();
        courseModel = null;
    }

    @Override
    public void loadCourses(ICourse.LoadCoursesCallback callback) {
        UserBean userBean = DataRepository.getUser();
        // Without a stored user and token the callback is never invoked, unlike
        // checkAllowedToLive, which reports -10004.
        if (null == userBean || TextUtils.isEmpty(userBean.authtoken)) {
            return;
        }
        courseModel.getCourseList(new LoadCoursesResult(this, callback));
    }

    @Override
    public void checkAllowedToLive(CourseBean bean, ICourse.CheckAllowToLiveCallback callback) {
        // Clears the previous live course first, so a refused or failed check leaves none stored
        // and heartbeat ticks send nothing until a course is approved.
        DataRepository.setLiveCourse(null);
        UserBean userBean = DataRepository.getUser();
        if (null == userBean || TextUtils.isEmpty(userBean.authtoken)) {
            if (callback != null)
                callback.onNotAllowedToLive(-10004, "获取不到用户信息");
            return;
        }
        courseModel.checkAllowedToLive(new AllowedToLiveResult(this, bean, callback));
    }

    @Override
    @Deprecated
    public void startCourseStatusMonitoring(@NonNull List<CourseBean> courses, long delay, long period, @NonNull ICourse.CourseStatusChange listener) {
        // Restarting replaces any earlier timer and listener, so only one monitor runs at a time.
        stopCourseStatusMonitoring();
        statusListener = listener;
        monitorTimer = new Timer();
        // The timer first fires after delay milliseconds, then every period milliseconds, on the
        // timer's own thread.
        monitorTimer.schedule(new StatusMonitorTask(this, courses), delay, period);
    }

    @Override
    @Deprecated
    public void stopCourseStatusMonitoring() {
        if (monitorTimer != null) {
            monitorTimer.cancel();
            monitorTimer = null;
        }
        statusListener = null;
    }

    /**
     * Runs on the timer thread and changes each course's status in place, so the listener receives
     * the same bean objects it passed in.
     */
    public void checkAndUpdateStatus(@NonNull List<CourseBean> courses) {
        if (courses == null || courses.size() == 0)
            return;
        //遍历课程列表，处理状态变化
        boolean statusChg = false;
        for (CourseBean bean : courses) {
            //计算新状态
            int status = -1;
            long time = System.currentTimeMillis();
            long startTime = bean.getLongStartTime();
            bean.getLongEndTime();
            //距离开始时间超过半小时
            if (startTime - 30 * 60 * 1000 > time) {
                status = 1;
            }

            //如果状态变化，进行课程状态更新操作
            if (status != bean.status) {
                bean.status = status;
                statusChg = true;
            }
        }

        // Notifies once per pass, not once per course, and only when at least one status changed.
        if (statusChg) {
            HandlerUtils.runOnUiThread(new StatusChangeNotifier(this, courses));
        }
    }

    static class LoadCoursesResult implements CourseModel.LoadCourseCallback {
        private ICourse.LoadCoursesCallback callback;

        LoadCoursesResult(CoursePresenterImpl presenter, ICourse.LoadCoursesCallback callback) {
            this.callback = callback;
        }

        public void onDataLoaded(@NonNull List<CourseBean> list) {
            // The list is copied before the callback check, and an empty copy is reported as no
            // data rather than as a success.
            list = new ArrayList(list);
            if (this.callback == null) return;

            if (list.isEmpty()) {
                this.callback.onNoCourseData();
                return;
            }
            this.callback.onLoadCoursesSuccess(list);
        }

        /**
         * A missing list and a load failure both reach the UI as no data; the failure code and
         * message are dropped.
         */
        public void onDataNotAvailable() {
            if (this.callback == null) return;

            this.callback.onNoCourseData();
        }

        public void onDataLoadFail(int code, String message) {
            if (this.callback == null) return;

            this.callback.onNoCourseData();
        }
    }

    static class AllowedToLiveResult implements CourseModel.checkAllowedToLiveCallback {
        private CoursePresenterImpl preseter;

        private CourseBean bean;

        private ICourse.CheckAllowToLiveCallback callback;

        AllowedToLiveResult(CoursePresenterImpl preseter, CourseBean bean, ICourse.CheckAllowToLiveCallback callback) {
            this.preseter = preseter;
            this.bean = bean;
            this.callback = callback;
        }

        /**
         * The bid is copied onto the course only when a user is stored, and the course is stored
         * before the init request that reads it.
         */
        public void onAllowed() {
            if (DataRepository.getUser() != null)
                this.bean.setBid(DataRepository.getUser().bid);
            DataRepository.setLiveCourse(this.bean);
            CoursePresenterImpl.initLiveCourse(this.preseter, this.callback);
        }

        /**
         * Refusals pass the model's code and message straight through.
         */
        public void onNotAllowed(int code, String message) {
            if (this.callback != null)
                this.callback.onNotAllowedToLive(code, message);
        }
    }

    static class InitCourseResult implements CourseModel.initCourseCallback {

        private ICourse.CheckAllowToLiveCallback callback;

        InitCourseResult(CoursePresenterImpl presenter, ICourse.CheckAllowToLiveCallback callback) {
            this.callback = callback;
        }


        public void onFailure(int code, String message) {
            if (this.callback != null)
                this.callback.onNotAllowedToLive(code, message);
        }

        public void onSuccess(StreamSetting streamSetting, String accessToken, String websocket) {
            // Stores the stream setting before reporting. An empty token or websocket leaves the
            // user's earlier value in place.
            DataRepository.setStreamSetting(streamSetting);
            UserBean user = DataRepository.getUser();
            if (user != null) {
                if (!TextUtils.isEmpty(accessToken))
                    user.accessToken = accessToken;
                if (!TextUtils.isEmpty(websocket))
                    user.websocket = websocket;
            }
            // Reports the stored live course, which is the bean approved in AllowedToLiveResult.
            if (this.callback != null)
                this.callback.onAllowedToLive(DataRepository.getLiveCourse());
        }
    }

    /**
     * Re-checks the watched courses' status on each tick of the monitor timer.
     */
    static class StatusMonitorTask extends TimerTask {
        private CoursePresenterImpl presenter;
        private List<CourseBean> courses;

        StatusMonitorTask(CoursePresenterImpl presenter, List<CourseBean> courses) {
            this.presenter = presenter;
            this.courses = courses;
        }

        @Override
        public void run() {
            this.presenter.checkAndUpdateStatus(this.courses);
        }
    }

    /**
     * Tells the status listener, on the main thread, that course statuses changed.
     */
    static class StatusChangeNotifier implements Runnable {
        private CoursePresenterImpl presenter;
        private List<CourseBean> courses;

        StatusChangeNotifier(CoursePresenterImpl presenter, List<CourseBean> courses) {
            this.presenter = presenter;
            this.courses = courses;
        }

        @Override
        public void run() {
            // Reads the listener when the task runs on the main thread, so stopping monitoring
            // between the change and this run suppresses the notice.
            if (this.presenter.statusListener != null)
                this.presenter.statusListener.onCourseStatusChange(this.courses);
        }
    }
}
