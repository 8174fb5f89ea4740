package com.zalrerex.cloudlivepublish.vod.action;

import com.zalrerex.cloudlivepublish.model.bean.UploadServerBean;
import com.zalrerex.cloudlivepublish.model.bean.VODResInfo;
import com.zalrerex.cloudlivepublish.vod.events.OnUploadStatusListener;

/**
 * What the upload actions share: the recording being uploaded, the status listener, whether an
 * upload runs and whether it was cancelled.
 */
public abstract class AbstractUploadAction implements IUploadAction {
    protected VODResInfo resInfo;
    protected UploadServerBean serverBean;
    protected OnUploadStatusListener uploadListener;
    protected volatile boolean uploading;
    private volatile boolean canceled;

    @Override
    public void setOnUploadStatusListener(OnUploadStatusListener listener) {
        uploadListener = listener;
    }

    @Override
    public void start() {
        canceled = false;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }
}
