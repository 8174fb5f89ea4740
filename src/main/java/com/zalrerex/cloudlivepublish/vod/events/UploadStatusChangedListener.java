package com.zalrerex.cloudlivepublish.vod.events;

import com.zalrerex.cloudlivepublish.model.bean.CourseUploadInfo;
import com.zalrerex.cloudlivepublish.model.bean.VODResInfo;

/**
 * Told when a course upload (and, when given, one of its recordings) changed.
 */
public interface UploadStatusChangedListener {
    void onStatusChanged(CourseUploadInfo info, VODResInfo resInfo);
}
