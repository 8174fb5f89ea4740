package com.zalrerex.cloudlivepublish.interfaces;

import com.zalrerex.cloudlivepublish.model.bean.DevicePictureBucket;
import com.zalrerex.cloudlivepublish.model.bean.DocDataBean;
import com.zalrerex.cloudlivepublish.model.bean.DocDetailBean;

import java.util.List;

/**
 * The course's documents and the device's pictures, to show on the whiteboard.
 */
public interface IDocument {

    interface DocumentPresenter {
        void getDocumentList(GetDocumentListCallback callback);

        void loadDocument(DocDataBean bean, LoadDocumentDetailCallback callback);

        void getPictureBucketList(GetDevicePictureBucketsCallback callback);

        void destroy();
    }

    /** Gets the documents, or null when they could not be loaded. */
    interface GetDocumentListCallback {
        void onGetDocuments(List<DocDataBean> list);
    }

    interface LoadDocumentDetailCallback {
        void onLoadDocumentDetailSuccess(DocDetailBean documentDetail);

        void onLoadDocumentDetailFail(int errorCode, String errorMsg);
    }

    interface GetDevicePictureBucketsCallback {
        void onGetPictureBuckets(List<DevicePictureBucket> buckets);
    }
}
