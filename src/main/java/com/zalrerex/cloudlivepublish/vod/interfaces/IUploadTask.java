package com.zalrerex.cloudlivepublish.vod.interfaces;

/**
 * One course's upload task.
 */
public interface IUploadTask {
    void start();

    void cancel();

    /** The finish listener of a task (the manager that runs it). */
    interface OnUploadTaskFinishListener extends com.zalrerex.cloudlivepublish.vod.OnUploadTaskFinishListener {
    }
}
