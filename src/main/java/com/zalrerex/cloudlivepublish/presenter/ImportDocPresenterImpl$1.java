package com.zalrerex.cloudlivepublish.presenter;

import android.os.Handler;
import android.os.Message;

/**
 * Maps handler messages to the import callback: 0 success, 1 failure, 2 progress with a Float in
 * obj.
 */
class ImportDocPresenterImpl$1 implements Handler.Callback {

    private ImportDocPresenterImpl presenter;

    ImportDocPresenterImpl$1(ImportDocPresenterImpl presenter){
        this.presenter=presenter;
    }

  public boolean handleMessage(Message msg) {
    switch (msg.what){
        case 0:
            // importCallback is used without a null check, so it must be set before any message
            // arrives.
            this.presenter.importCallback.onImportSuccess();
            break;
        case 1:
            this.presenter.importCallback.onImportFail();
            break;
        case 2:
            this.presenter.importCallback.onImportProgress((Float) msg.obj);
            break;
        default:
            break;
    }
    // Returning false lets the Handler's own handleMessage run too.
    return false;
  }
}
