package com.zalrerex.cloudlivepublish.presenter;

import com.zalrerex.cloudlivepublish.interfaces.IDocument;
import com.zalrerex.cloudlivepublish.model.DevicePictureManager;
import com.zalrerex.cloudlivepublish.model.bean.DevicePictureBucket;

import java.util.List;

/**
 * Passes the device's picture folders to the callback.
 */
class DocumentPresenterImpl$3 implements DevicePictureManager.LoadResultCallback {
    private IDocument.GetDevicePictureBucketsCallback callback;

    DocumentPresenterImpl$3(DocumentPresenterImpl presenter, IDocument.GetDevicePictureBucketsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadResult(List<DevicePictureBucket> data) {
        if (this.callback != null)
            this.callback.onGetPictureBuckets(data);
    }
}
