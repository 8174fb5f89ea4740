package com.zalrerex.cloudlivepublish.presenter;

import android.os.Handler;
import android.os.Looper;

import com.zalrerex.cloudlivepublish.interfaces.IImportDoc;
import com.zalrerex.cloudlivepublish.model.ImportDocMode;
import android.os.Message;

/**
 * Imports a local document into the course and reports to the callback on the main thread.
 */
public class ImportDocPresenterImpl implements IImportDoc.ImportDocPresenter {
    IImportDoc.ImportDocCallback importCallback;
    private final ImportDocMode importDocMode = new ImportDocMode();
    private final Handler handler = new Handler(Looper.getMainLooper(), new ImportMessageCallback(this));

    @Override
    public void importDoc(String docPath, IImportDoc.ImportDocCallback callback) {
        importCallback = callback;
        importDocMode.importDoc(docPath, new ToMainThread());
    }

    @Override
    public void cancelImport() {
        importDocMode.cancelImport();
    }

    @Override
    public void destroy() {
        importDocMode.cancelImport();
        handler.removeCallbacksAndMessages(null);
        importCallback = null;
    }

    /** Moves the import's results to the main thread as handler messages (see ImportMessageCallback). */
    private class ToMainThread implements IImportDoc.ImportDocCallback {
        @Override
        public void onImportSuccess() {
            handler.sendEmptyMessage(0);
        }

        @Override
        public void onImportFail() {
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onImportProgress(float progress) {
            handler.obtainMessage(2, progress).sendToTarget();
        }
    }

    /**
     * Maps handler messages to the import callback: 0 success, 1 failure, 2 progress with a Float in
     * obj.
     */
    static class ImportMessageCallback implements Handler.Callback {

        private ImportDocPresenterImpl presenter;

        ImportMessageCallback(ImportDocPresenterImpl presenter){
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
}
