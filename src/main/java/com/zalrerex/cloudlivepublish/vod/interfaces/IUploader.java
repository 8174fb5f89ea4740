package com.zalrerex.cloudlivepublish.vod.interfaces;

import com.zalrerex.cloudlivepublish.model.bean.CourseUploadInfo;

/**
 * Uploads the recordings of courses: start, pause and restart one course or all.
 */
public interface IUploader {
    void upload(CourseUploadInfo cui);

    void upload(String courseId);

    void uploadAll();

    void pause(CourseUploadInfo cui);

    void pause(String courseId);

    void pauseAll();

    void reUpload(CourseUploadInfo cui);

    void reUpload(String courseId);
}
