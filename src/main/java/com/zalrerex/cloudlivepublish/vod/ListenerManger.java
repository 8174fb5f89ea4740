package com.zalrerex.cloudlivepublish.vod;

import com.zalrerex.cloudlivepublish.vod.events.OnCourseUploadStatusChangeListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The upload status listener of each course.
 */
public class ListenerManger {
    private static final ConcurrentHashMap<String, OnCourseUploadStatusChangeListener> listeners = new ConcurrentHashMap<>();

    public static void putListener(String courseId, OnCourseUploadStatusChangeListener listener) {
        if (courseId == null || listener == null) return;
        listeners.put(courseId, listener);
    }

    public static OnCourseUploadStatusChangeListener getListener(String courseId) {
        return courseId == null ? null : listeners.get(courseId);
    }

    public static void removeListener(String courseId) {
        if (courseId != null) listeners.remove(courseId);
    }

    public static void removeAllListener() {
        listeners.clear();
    }
}
