package com.zalrerex.cloudlivepublish.vod.action;

import com.zalrerex.cloudlivepublish.model.bean.UploadServerBean;
import com.zalrerex.cloudlivepublish.model.bean.VODResInfo;
import com.zalrerex.cloudlivepublish.vod.events.OnUploadStatusListener;

/**
 * One way of uploading a recording (FTP or OSS).
 */
public interface IUploadAction {
    void upload(VODResInfo info, UploadServerBean serverBean) throws Exception;

    void setOnUploadStatusListener(OnUploadStatusListener listener);

    /** Clears a cancel, so the action can run again. */
    void start();

    void cancel();

    boolean isCanceled();
}
