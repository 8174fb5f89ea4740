package com.zalrerex.cloudlivepublish.interfaces;

/**
 * Importing a local document file into the course's documents.
 */
public interface IImportDoc {

    interface ImportDocPresenter {
        void importDoc(String docPath, ImportDocCallback callback);

        void cancelImport();

        void destroy();
    }

    interface ImportDocCallback {
        void onImportSuccess();

        void onImportFail();

        /** Progress of the upload and conversion, 0 to 100. */
        void onImportProgress(float progress);
    }
}
