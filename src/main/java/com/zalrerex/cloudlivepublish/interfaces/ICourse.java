/*
 * Declares the course contracts as nested interfaces: a presenter for creating courses and one for
 * loading, checking and monitoring courses, each paired with callback interfaces. Results come
 * back through the callback or listener passed into each call, not through return values, and both
 * presenters also expose cancel and destroy.
 */
package com.zalrerex.cloudlivepublish.interfaces;

import com.zalrerex.cloudlivepublish.model.bean.CourseBean;

import java.util.List;

public interface ICourse {

    interface CreateCourseCallback {

        void onCreateSuccess();

        void onCreateFail(int code, String msg);

    }

    interface CreateCoursePresenter {

        void createCourse(String title, String postil, String teacher, CreateCourseCallback callback);

        /**
         * Same as the four-argument form, with an extra int limit passed in before the callback.
         */
        void createCourse(String title, String postil, String teacher, int limit,CreateCourseCallback callback);

        void cancel();

        void destroy();

    }

    interface CheckAllowToLiveCallback {

        void onAllowedToLive(CourseBean course);

        void onNotAllowedToLive(int code, String msg);

    }

    interface CourseStatusChange {

        void onCourseStatusChange(List<CourseBean> courses);

    }

    interface LoadCoursesCallback {

        void onLoadCoursesSuccess(List<CourseBean> courses);

        void onNoCourseData();

    }

    interface CoursePresenter {

        void loadCourses(LoadCoursesCallback callback);

        void checkAllowedToLive(CourseBean course, CheckAllowToLiveCallback callback);

        /**
         * Takes the list to watch plus a delay and a period as longs; status changes arrive on the
         * listener as a course list, and stopCourseStatusMonitoring is the paired call that ends
         * it.
         */
        void startCourseStatusMonitoring(List<CourseBean> courses, long delay, long period, CourseStatusChange listener);

        void stopCourseStatusMonitoring();

        void cancel();

        void destroy();
    }

}
