package com.zalrerex.cloudlivepublish.presenter;

import android.os.Handler;
import android.os.Looper;

import com.zalrerex.cloudlivepublish.interfaces.IImportDoc;
import com.zalrerex.cloudlivepublish.model.ImportDocMode;

/**
 * Imports a local document into the course and reports to the callback on the main thread.
 */
public class ImportDocPresenterImpl implements IImportDoc.ImportDocPresenter {
    IImportDoc.ImportDocCallback importCallback;
    private final ImportDocMode importDocMode = new ImportDocMode();
    private final Handler handler = new Handler(Looper.getMainLooper(), new ImportDocPresenterImpl$1(this));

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

    /** Moves the import's results to the main thread as handler messages (see $1). */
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
}
