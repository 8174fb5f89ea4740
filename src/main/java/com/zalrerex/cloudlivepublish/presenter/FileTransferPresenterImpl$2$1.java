package com.zalrerex.cloudlivepublish.presenter;

import com.zalrerex.cloudlivepublish.model.FileTransfer;
import com.zalrerex.cloudlivepublish.model.bean.UploadDocDataBean;

import java.util.List;

/**
 * Handles upload results for the consumer that began the upload.
 */
class FileTransferPresenterImpl$2$1 implements FileTransfer.UpLoadCallback {
    private FileTransferPresenterImpl$2 consumer;

    FileTransferPresenterImpl$2$1(FileTransferPresenterImpl$2 consumer) {
        this.consumer = consumer;
    }

    public void onUpLoadComplete(List<UploadDocDataBean> uploadDocDataBeanList) {
        // Copies uploads into the local cache before success is reported, so the caller can rely
        // on the cached files.
        FileTransferPresenterImpl.copyToLocalCache(this.consumer.presenter, uploadDocDataBeanList);
        if (this.consumer.callback != null) {
            this.consumer.callback.onUploadImageSuccess(uploadDocDataBeanList);
        }
    }

    public void onUpLoadFail(String message) {
        if (this.consumer.callback != null)
            this.consumer.callback.onUploadImageFail(message);
    }

    public void onUpLoadProgress(int progress) {
        if (this.consumer.callback != null)
            this.consumer.callback.onUploadImageProgress(progress);
    }
}
