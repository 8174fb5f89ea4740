package com.zalrerex.cloudlivepublish.presenter;

import com.zalrerex.cloudlivepublish.interfaces.IDocument;
import com.zalrerex.cloudlivepublish.model.DocumentModel;
import com.zalrerex.cloudlivepublish.model.bean.DocDetailBean;

/**
 * Passes document detail results through unchanged.
 */
class DocumentPresenterImpl$2 implements DocumentModel.LoadDocumentCallback {
    private IDocument.LoadDocumentDetailCallback callback;

    DocumentPresenterImpl$2(DocumentPresenterImpl presenter, IDocument.LoadDocumentDetailCallback callback) {
        this.callback = callback;
    }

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
