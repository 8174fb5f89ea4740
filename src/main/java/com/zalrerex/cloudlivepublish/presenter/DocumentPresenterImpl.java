/*
 * Fetches the live course's document list, one document's detail, and the device's picture folders
 * for the UI. The two network lookups go through DocumentModel and need a stored user with a
 * token. The folder lookup goes through DevicePictureManager with the presenter's Context. Each
 * result class turns its model callback into the matching UI callback and does nothing when no
 * callback was given. destroy cancels only the picture lookup, not document requests.
 */
package com.zalrerex.cloudlivepublish.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.interfaces.IDocument;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.DevicePictureManager;
import com.zalrerex.cloudlivepublish.model.DocumentModel;
import com.zalrerex.cloudlivepublish.model.bean.CourseBean;
import com.zalrerex.cloudlivepublish.model.bean.DocDataBean;
import com.zalrerex.cloudlivepublish.model.bean.UserBean;
import com.zalrerex.common.utils.LogUtils;
import java.util.ArrayList;
import java.util.List;
import com.zalrerex.cloudlivepublish.model.bean.DocDetailBean;
import com.zalrerex.cloudlivepublish.model.bean.DevicePictureBucket;

public class DocumentPresenterImpl implements IDocument.DocumentPresenter {
    /**
     * Tag passed to LogUtils for this class's debug messages.
     */
    static String logTag = "com.zalrerex.cloudlivepublish.presenter.DocumentPresenterImpl";
    private DocumentModel documentModel;
    private Context context;

    public DocumentPresenterImpl(@NonNull Context context) {
        this.context = context;

        documentModel = new DocumentModel();
    }

    @Override
    public void destroy() {
        DevicePictureManager.cancel();
    }

    @Override
    public void getDocumentList(IDocument.GetDocumentListCallback callback) {
        UserBean userBean = DataRepository.getUser();
        CourseBean courseBean = DataRepository.getLiveCourse();
        // A missing user, token or live course returns without calling back, unlike loadDocument,
        // which reports -10004.
        if (null == userBean || TextUtils.isEmpty(userBean.authtoken) || courseBean == null) {
            return;
        }
        String courseId = courseBean.courseId;
        documentModel.loadOfficeDocumentList(courseId, new DocumentListResult(this, callback));
    }

    @Override
    public void getPictureBucketList(IDocument.GetDevicePictureBucketsCallback callback) {
        // Uses the Context given to the constructor.
        DevicePictureManager.getPictureBuckets(context, true, new PictureBucketsResult(this, callback));
    }

    @Override
    public void loadDocument(DocDataBean bean, IDocument.LoadDocumentDetailCallback callback) {
        UserBean userBean = DataRepository.getUser();
        // A null document bean is reported with the same user-information message as a missing
        // user.
        if (null == userBean || TextUtils.isEmpty(userBean.authtoken) || bean == null) {
            if (callback != null) {
                callback.onLoadDocumentDetailFail(-10004, "获取不到用户信息");
            }
            return;
        }
        documentModel.loadDocument(bean.id, new DocumentDetailResult(this, callback));
    }

    static class DocumentListResult implements DocumentModel.LoadDocumentListCallback {
        private IDocument.GetDocumentListCallback callback;

        DocumentListResult(DocumentPresenterImpl presenter, IDocument.GetDocumentListCallback callback) {
            this.callback = callback;
        }

        public void onDataLoaded(@NonNull List<DocDataBean> list) {
            if (this.callback == null) return;
            // The model's list is copied into a new ArrayList before it is handed to the UI.
            ArrayList<DocDataBean> beans = new ArrayList<>(list);
            this.callback.onGetDocuments(beans);
        }

        /**
         * A missing list and a load failure both reach the UI as a null list, so the callback must
         * accept null; only the log tells the two apart.
         */
        public void onDataNotAvailable() {
            if (this.callback == null) return;
            LogUtils.d(DocumentPresenterImpl.logTag, "document data not available");
            this.callback.onGetDocuments(null);
        }

        public void onDataLoadFail(int code, String message) {
            if (this.callback == null) return;
            LogUtils.d(DocumentPresenterImpl.logTag, message);
            this.callback.onGetDocuments(null);
        }
    }

    static class DocumentDetailResult implements DocumentModel.LoadDocumentCallback {
        private IDocument.LoadDocumentDetailCallback callback;

        DocumentDetailResult(DocumentPresenterImpl presenter, IDocument.LoadDocumentDetailCallback callback) {
            this.callback = callback;
        }

        /**
         * The detail bean is passed on unchanged.
         */
        public void onDataLoaded(DocDetailBean docDetailBean) {
            if (this.callback == null)
                return;

            this.callback.onLoadDocumentDetailSuccess(docDetailBean);
        }
      public void onDataLoadFail(int code,String message){
          if (this.callback == null)
              return;

          this.callback.onLoadDocumentDetailFail(code, message);
      }
    }

    /**
     * Passes the device's picture folders to the callback.
     */
    static class PictureBucketsResult implements DevicePictureManager.LoadResultCallback {
        private IDocument.GetDevicePictureBucketsCallback callback;

        PictureBucketsResult(DocumentPresenterImpl presenter, IDocument.GetDevicePictureBucketsCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLoadResult(List<DevicePictureBucket> data) {
            // The folder list is passed on unchanged, including when it is null.
            if (this.callback != null)
                this.callback.onGetPictureBuckets(data);
        }
    }
}
