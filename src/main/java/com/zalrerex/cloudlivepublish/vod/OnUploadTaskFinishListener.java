package com.zalrerex.cloudlivepublish.vod;

import com.zalrerex.cloudlivepublish.model.bean.CourseUploadInfo;

/**
 * Told when a course's upload task ended (finished, failed or cancelled).
 */
public interface OnUploadTaskFinishListener {
    void onUploadFinished(CourseUploadInfo courseUploadInfo);
}
