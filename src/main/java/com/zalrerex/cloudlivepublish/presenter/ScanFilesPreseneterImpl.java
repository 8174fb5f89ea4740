/*
 * Starts local document scans through the static LocalDocScanner and relays each scanner callback
 * (in-progress batches, completion, error) onto the UI thread, where it goes to the one
 * OnScanFileCallback set through setOnScanDocListener. The listener must be set before the first
 * relayed callback runs, because each posted Runnable reads the field only when it executes.
 * Stopping and destroying both just stop the shared scanner, and the document list is read
 * straight from it.
 */
package com.zalrerex.cloudlivepublish.presenter;

import com.zalrerex.cloudlivepublish.interfaces.IScanFiles;
import com.zalrerex.cloudlivepublish.model.bean.LocalDocInfoBean;
import com.zalrerex.cloudlivepublish.timer.LocalDocScanner;
import com.zalrerex.common.utils.HandlerUtils;

import java.util.ArrayList;

public class ScanFilesPreseneterImpl implements IScanFiles.ScanFilesPresenter {
    /**
     * Single listener slot; a later setOnScanDocListener call replaces it, and callbacks still
     * waiting on the UI thread are delivered to the replacement.
     */
    IScanFiles.OnScanFileCallback scanCallback;
    @Override
    public void destroy() {
        LocalDocScanner.stopScan();
    }

    @Override
    public void doScanLocalDoc() {
        LocalDocScanner.scanLocalDoc(new LocalDocScanner.ScanCallback() {
            @Override
            public void onScanComplete(final ArrayList<LocalDocInfoBean> list) {
                HandlerUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        scanCallback.onScanComplete(list);
                    }
                });
            }

            @Override
            public void onScanFileError(final int type, final String msg) {
                HandlerUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        scanCallback.onScanError(type, msg);
                    }
                });
            }

            @Override
            public void onScanning(final ArrayList<LocalDocInfoBean> list) {
                HandlerUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        scanCallback.onScanning(list);
                    }
                });
            }
        });
    }

    @Override
    public ArrayList<LocalDocInfoBean> getScanDocList() {
        return LocalDocScanner.getScanDocList();
    }

    @Override
    public void setOnScanDocListener(IScanFiles.OnScanFileCallback callback) {
        scanCallback = callback;
    }

    @Override
    public void stopScanLocalDoc() {
        LocalDocScanner.stopScan();
    }
}
