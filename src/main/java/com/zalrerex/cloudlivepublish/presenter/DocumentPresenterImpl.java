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

/**
 * Document lists come from the live course; pictures come from the device store.
 */
public class DocumentPresenterImpl implements IDocument.DocumentPresenter {
    static String logTag = "com.zalrerex.cloudlivepublish.presenter.DocumentPresenterImpl";
    private DocumentModel documentModel;
    private Context context;

    public DocumentPresenterImpl(@NonNull Context context) {
        this.context = context;

        documentModel = new DocumentModel();
    }

    @Override
    public void destroy() {
        // Only device picture loading is cancelled; document model requests are left running.
        DevicePictureManager.cancel();
    }

    @Override
    public void getDocumentList(IDocument.GetDocumentListCallback callback) {
        UserBean userBean = DataRepository.getUser();
        CourseBean courseBean = DataRepository.getLiveCourse();
        // With no login or no live course the request is dropped and the callback is never called.
        if (null == userBean || TextUtils.isEmpty(userBean.authtoken) || courseBean == null) {
            return;
        }
        String courseId = courseBean.courseId;
        documentModel.loadOfficeDocumentList(courseId, new DocumentPresenterImpl$1(this, callback));
    }

    @Override
    public void getPictureBucketList(IDocument.GetDevicePictureBucketsCallback callback) {
        // Uses the Context given at construction, so the presenter must not outlive it.
        DevicePictureManager.getPictureBuckets(context, true, new DocumentPresenterImpl$3(this, callback));
    }

    @Override
    public void loadDocument(DocDataBean bean, IDocument.LoadDocumentDetailCallback callback) {
        UserBean userBean = DataRepository.getUser();
        // A null bean is reported with the same missing-user code and message.
        if (null == userBean || TextUtils.isEmpty(userBean.authtoken) || bean == null) {
            if (callback != null) {
                callback.onLoadDocumentDetailFail(-10004, "获取不到用户信息");
            }
            return;
        }
        documentModel.loadDocument(bean.id, new DocumentPresenterImpl$2(this, callback));
    }
}
