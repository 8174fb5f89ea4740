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

/**
 * 课程管理逻辑实现类
 */
public class CoursePresenterImpl implements ICourse.CoursePresenter {
    /**
     * Set to null by destroy(), so no other method may be called after it.
     */
    CourseModel courseModel;
    private Timer monitorTimer;
    ICourse.CourseStatusChange statusListener;

    /**
     * Starts the shared heartbeat on construction, using the user's interval or 60 seconds when no
     * user is stored.
     */
    public CoursePresenterImpl() {
        courseModel = new CourseModel();
        int heartbeatInterval = 60;
        UserBean userBean = DataRepository.getUser();
        if (userBean != null) {
            heartbeatInterval = userBean.heartbeat;
        }
        CommonPresenterImpl.getInstance().sendHeartbeat(heartbeatInterval);
    }

    /**
     * Second step of going live: reads the course stored by checkAllowedToLive, so it must run
     * after setLiveCourse.
     */
    static void initLiveCourse(CoursePresenterImpl presenter, ICourse.CheckAllowToLiveCallback callback) {
        String courseId = DataRepository.getLiveCourse().courseId;
        presenter.courseModel.initCourse(courseId, new CoursePresenterImpl$3(presenter, callback));
    }

    @Override
    public void cancel() {
        courseModel.cancel();
    }

    @Override
    public void destroy() {
        // Stops the heartbeat for every holder of the shared presenter, not only this one.
        CommonPresenterImpl.getInstance().stopSendHeartbeat();
        courseModel.cancalAll();
        courseModel = null;
    }

    @Override
    public void loadCourses(ICourse.LoadCoursesCallback callback) {
        UserBean userBean = DataRepository.getUser();
        // Without a token the request is skipped and the callback is never called.
        if (null == userBean || TextUtils.isEmpty(userBean.authtoken)) {
            return;
        }
        courseModel.getCourseList(new CoursePresenterImpl$1(this, callback));
    }

    @Override
    public void checkAllowedToLive(CourseBean bean, ICourse.CheckAllowToLiveCallback callback) {
        // Clears any previous live course so a refused check never leaves a stale one behind.
        DataRepository.setLiveCourse(null);
        UserBean userBean = DataRepository.getUser();
        if (null == userBean || TextUtils.isEmpty(userBean.authtoken)) {
            if (callback != null)
                callback.onNotAllowedToLive(-10004, "获取不到用户信息");
            return;
        }
        // On success the chosen bean is stored and initLiveCourse runs; failures go straight to
        // the callback.
        courseModel.checkAllowedToLive(new CoursePresenterImpl$2(this, bean, callback));
    }

    @Override
    @Deprecated
    public void startCourseStatusMonitoring(@NonNull List<CourseBean> courses, long delay, long period, @NonNull ICourse.CourseStatusChange listener) {
        // Replaces any previous timer and listener, so one monitor runs at a time.
        stopCourseStatusMonitoring();
        statusListener = listener;
        monitorTimer = new Timer();
        monitorTimer.schedule(new CoursePresenterImpl$4(this, courses), delay, period);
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

    public void checkAndUpdateStatus(@NonNull List<CourseBean> courses) {
        if (courses == null || courses.size() == 0)
            return;
        //遍历课程列表，处理状态变化
        boolean statusChg = false;
        for (CourseBean bean : courses) {
            //计算新状态
            int status = -1;
            // Any course starting more than 30 minutes (1,800,000 ms) from now gets status 1; all
            // others get -1.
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

        // The UI is notified once per pass, only when at least one status changed.
        if (statusChg) {
            HandlerUtils.runOnUiThread(new CoursePresenterImpl$5(this, courses));
        }
    }
}
