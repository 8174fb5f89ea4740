package com.zalrerex.cloudlivepublish.presenter;

import com.zalrerex.cloudlivepublish.interfaces.IFileTransfer;
import com.zalrerex.cloudlivepublish.model.FileTransfer;
import com.zalrerex.cloudlivepublish.model.bean.DocDetailBean;

/**
 * Passes download progress and results to the callback, returning the original detail bean on
 * success.
 */
class FileTransferPresenterImpl$1 implements FileTransfer.DownloadCallback {
    private IFileTransfer.LoadDocDataCallback callback;

    private DocDetailBean bean;

    FileTransferPresenterImpl$1(FileTransferPresenterImpl presenter, IFileTransfer.LoadDocDataCallback callback, DocDetailBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    public void onDowloadProgress(int progress) {
        if (this.callback != null)
            this.callback.onLoadDocDataProgress(progress);
    }

    public void onDownloadComplete() {
        if (this.callback != null)
            this.callback.onLoadDocDataSuccess(this.bean);
    }

    public void onDownloadFail(String message) {
        if (this.callback != null)
            this.callback.onLoadDocDataFail(message);
    }
}
