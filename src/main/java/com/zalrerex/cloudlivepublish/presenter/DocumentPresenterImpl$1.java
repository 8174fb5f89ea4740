package com.zalrerex.cloudlivepublish.presenter;

import android.support.annotation.NonNull;

import com.zalrerex.cloudlivepublish.interfaces.IDocument;
import com.zalrerex.cloudlivepublish.model.DocumentModel;
import com.zalrerex.cloudlivepublish.model.bean.DocDataBean;
import com.zalrerex.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Both the failure and the no-data case hand null to the callback, so callers must handle null as
 * well as empty lists.
 */
class DocumentPresenterImpl$1 implements DocumentModel.LoadDocumentListCallback {
    private IDocument.GetDocumentListCallback callback;

    DocumentPresenterImpl$1(DocumentPresenterImpl presenter, IDocument.GetDocumentListCallback callback) {
        this.callback = callback;
    }

    public void onDataLoaded(@NonNull List<DocDataBean> list) {
        if (this.callback == null) return;
        // Copies into an ArrayList so the callback never gets the model's own list.
        ArrayList<DocDataBean> beans = new ArrayList<>(list);
        this.callback.onGetDocuments(beans);
    }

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
