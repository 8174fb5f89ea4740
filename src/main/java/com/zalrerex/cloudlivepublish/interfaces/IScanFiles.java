package com.zalrerex.cloudlivepublish.interfaces;

import com.zalrerex.cloudlivepublish.model.bean.LocalDocInfoBean;

import java.util.ArrayList;

/**
 * Scanning the device for document files to import.
 */
public interface IScanFiles {

    interface ScanFilesPresenter {
        void doScanLocalDoc();

        void stopScanLocalDoc();

        ArrayList<LocalDocInfoBean> getScanDocList();

        void setOnScanDocListener(OnScanFileCallback callback);

        void destroy();
    }

    interface OnScanFileCallback {
        void onScanning(ArrayList<LocalDocInfoBean> list);

        void onScanComplete(ArrayList<LocalDocInfoBean> list);

        void onScanError(int type, String msg);
    }
}
