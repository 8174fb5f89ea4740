package com.zalrerex.cloudlivepublish.interfaces;

import com.zalrerex.cloudlivepublish.model.bean.DocDetailBean;
import com.zalrerex.cloudlivepublish.model.bean.UploadDocDataBean;

import java.util.List;

/**
 * Downloading a document's pictures and uploading pictures as a document.
 */
public interface IFileTransfer {

    interface Presenter {
        void loadDocRes(DocDetailBean docDetailBean, LoadDocDataCallback callback);

        void uploadImages(List<String> paths, UpdateImageCallback callback);
    }

    interface LoadDocDataCallback {
        void onLoadDocDataProgress(int progress);

        void onLoadDocDataSuccess(DocDetailBean docDetailBean);

        void onLoadDocDataFail(String errorMsg);
    }

    interface UpdateImageCallback {
        void onUploadImageProgress(int progress);

        void onUploadImageSuccess(List<UploadDocDataBean> result);

        void onUploadImageFail(String errorMsg);
    }
}
