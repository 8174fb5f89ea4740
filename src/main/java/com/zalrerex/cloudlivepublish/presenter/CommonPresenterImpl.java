/*
 * Process-wide singleton that owns the periodic heartbeat and passes live-permission checks to its
 * own CourseModel. sendHeartbeat replaces any running schedule with a fresh single-thread executor
 * that runs HeartbeatTask at once and then every interval seconds. stopSendHeartbeat shuts that
 * executor down. destory does the same and drops the instance, so the next getInstance builds a
 * new one.
 */
package com.zalrerex.cloudlivepublish.presenter;

import com.zalrerex.cloudlivepublish.model.CourseModel;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.bean.CourseBean;

public class CommonPresenterImpl{
    private static CommonPresenterImpl instance;
    private ScheduledExecutorService heartbeatExecutor;
    CourseModel courseModel = new CourseModel();

    private CommonPresenterImpl() {}

    /**
     * Creates the instance lazily, checking again inside the class lock so that threads racing on
     * the first call build only one.
     */
    public static CommonPresenterImpl getInstance(){
        if (instance == null){
            synchronized (CommonPresenterImpl.class){
                if (instance == null){
                    instance = new CommonPresenterImpl();
                }
            }
        }
        return instance;
    }


    public void checkLiving(CourseModel.checkAllowedToLiveCallback callback){
        courseModel.checkAllowedToLive(callback);
    }

    public void destory() {
        stopSendHeartbeat();
        instance = null;
    }

    public void sendHeartbeat(int heartbeatInterval){
        // Stopping first keeps at most one heartbeat schedule alive when this is called again, as
        // each new CoursePresenterImpl does.
        stopSendHeartbeat();
        heartbeatExecutor = Executors.newSingleThreadScheduledExecutor();
        // An initial delay of 0 sends the first beat immediately, so an interval of 60 gives beats
        // at 0, 60, 120 seconds; a zero or negative interval makes scheduleAtFixedRate throw
        // IllegalArgumentException.
        heartbeatExecutor.scheduleAtFixedRate(new HeartbeatTask(this), 0L, heartbeatInterval, TimeUnit.SECONDS);
    }

    public void stopSendHeartbeat(){
        if (heartbeatExecutor != null){
            // shutdownNow cancels future beats and interrupts one that is running.
            heartbeatExecutor.shutdownNow();
            heartbeatExecutor = null;
        }
    }

    /**
     * One heartbeat: tells the service the live course is still on, when there is one.
     */
    static class HeartbeatTask implements Runnable {
        private CommonPresenterImpl presenter;

        HeartbeatTask(CommonPresenterImpl presenter) {
            this.presenter = presenter;
        }

        @Override
        public void run() {
            CourseBean course = DataRepository.getLiveCourse();
            // With no live course stored this tick sends nothing, but the schedule keeps running
            // and later ticks check again.
            if (course == null) return;
            this.presenter.courseModel.heartbeatTask(course.courseId, 0f);
        }
    }
}
