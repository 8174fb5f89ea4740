package com.zalrerex.cloudlivepublish.vod.events;

import com.zalrerex.cloudlivepublish.model.bean.CourseUploadInfo;

/**
 * Told on the main thread when a course's upload status or progress changed.
 */
public interface OnCourseUploadStatusChangeListener {
    void onStatusChanged(CourseUploadInfo info);
}
