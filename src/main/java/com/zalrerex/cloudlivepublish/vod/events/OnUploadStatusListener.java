package com.zalrerex.cloudlivepublish.vod.events;

import com.zalrerex.cloudlivepublish.model.bean.VODResInfo;

/**
 * The outcome of uploading one recording.
 */
public interface OnUploadStatusListener {
    void onProgress(VODResInfo info, long uploaded);

    void onFinish(VODResInfo info);

    void onFailed(VODResInfo info);

    void onCancel(VODResInfo info);

    void onAborted(VODResInfo info);
}
