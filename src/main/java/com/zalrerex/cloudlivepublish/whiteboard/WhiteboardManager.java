package com.zalrerex.cloudlivepublish.whiteboard;

import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.model.DocumentModel;
import com.zalrerex.cloudlivepublish.model.bean.DocDetailBean;
import com.zalrerex.cloudlivepublish.model.bean.LiveInitInfo;

/**
 * Restores the whiteboard when a started live is entered again: the document shown before (its
 * address was saved by FabicRecoverManager) is loaded and handed, with the page to show, to the
 * callback; a live without a saved document is restored with its blank pages only.
 */
public class WhiteboardManager {
    private WhiteboardCallback callback;
    private final DocumentModel documentModel = new DocumentModel();

    public interface WhiteboardCallback {
        void onRecover(String actionData, DocDetailBean docInfo);

        void failed(int code, String msg);
    }

    public void setCallback(WhiteboardCallback callback) {
        this.callback = callback;
    }

    public void onLiveStart(LiveInitInfo liveInitInfo) {
        final String pageId = FabicRecoverManager.lastWhiteboardPid > 0 ? String.valueOf(FabicRecoverManager.lastWhiteboardPid) : "";
        String docUrl = FabicRecoverManager.getDocUrl();
        if (TextUtils.isEmpty(docUrl)) {
            if (callback != null) callback.onRecover(pageId, null);
            return;
        }
        documentModel.loadDocumentByUrl(docUrl, new DocumentModel.LoadDocumentCallback() {
            @Override
            public void onDataLoaded(DocDetailBean docDetailBean) {
                if (callback != null) callback.onRecover(pageId, docDetailBean);
            }

            @Override
            public void onDataLoadFail(int code, String message) {
                if (callback != null) callback.failed(code, message);
            }
        });
    }
}
