package com.zalrerex.cloudlivepublish.timer;

import android.os.Environment;

import com.zalrerex.cloudlivepublish.model.bean.LocalDocInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Scans the device's storage on a worker thread for document files (doc, docx, ppt, pptx, xls,
 * xlsx, pdf) to import, reporting the list as it grows and at the end. One scan at a time.
 */
public class LocalDocScanner {
    private static final String[] SUFFIXES = {".doc", ".docx", ".ppt", ".pptx", ".xls", ".xlsx", ".pdf"};
    private static final ArrayList<LocalDocInfoBean> scanDocList = new ArrayList<>();
    private static volatile Thread scanThread;

    public interface ScanCallback {
        void onScanning(ArrayList<LocalDocInfoBean> list);

        void onScanComplete(ArrayList<LocalDocInfoBean> list);

        void onScanFileError(int type, String msg);
    }

    public static synchronized void scanLocalDoc(final ScanCallback callback) {
        stopScan();
        final File root = Environment.getExternalStorageDirectory();
        Thread thread = new Thread(() -> {
            synchronized (scanDocList) {
                scanDocList.clear();
            }
            if (root == null || !root.canRead()) {
                callback.onScanFileError(1, "无法读取存储");
                return;
            }
            scan(root, callback);
            if (!Thread.currentThread().isInterrupted()) {
                callback.onScanComplete(getScanDocList());
            }
        }, "LocalDocScanner");
        scanThread = thread;
        thread.start();
    }

    private static void scan(File dir, ScanCallback callback) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (Thread.currentThread().isInterrupted()) return;
            if (file.isDirectory()) {
                if (!file.getName().startsWith(".")) scan(file, callback);
            } else if (isDoc(file.getName())) {
                LocalDocInfoBean bean = new LocalDocInfoBean();
                bean.setName(file.getName());
                bean.setPath(file.getAbsolutePath());
                bean.setSize(file.length());
                bean.setStatus(1);
                synchronized (scanDocList) {
                    bean.setIndex(scanDocList.size());
                    scanDocList.add(bean);
                }
                callback.onScanning(getScanDocList());
            }
        }
    }

    private static boolean isDoc(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : SUFFIXES) {
            if (lower.endsWith(suffix)) return true;
        }
        return false;
    }

    public static ArrayList<LocalDocInfoBean> getScanDocList() {
        synchronized (scanDocList) {
            return new ArrayList<>(scanDocList);
        }
    }

    public static synchronized void stopScan() {
        if (scanThread != null) {
            scanThread.interrupt();
            scanThread = null;
        }
    }
}
