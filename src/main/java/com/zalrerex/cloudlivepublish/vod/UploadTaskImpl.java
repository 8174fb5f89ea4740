/*
 * Uploads one course as a Runnable. run() zips each resource folder into its file when needed,
 * then preformUpload starts uploading the first resource whose state is not 9. For each resource,
 * ApiService supplies a server description: a valid oss section selects an OSS action, otherwise
 * FTP is used. The action reports back through the OnUploadStatusListener methods. onFinish moves
 * to the next unfinished resource through the shared resIterator, so resources upload one after
 * another. Completion, failure, abort and a cancel that is acted on each end in
 * finishListener.onUploadFinished, and state changes reach UploadResponse through notifyStatus.
 */
package com.zalrerex.cloudlivepublish.vod;

import android.content.Context;
import android.support.annotation.NonNull;

import com.zalrerex.cloudlivepublish.configs.VODConfig;
import com.zalrerex.cloudlivepublish.http.ApiService;
import com.zalrerex.cloudlivepublish.model.bean.CourseUploadInfo;
import com.zalrerex.cloudlivepublish.model.bean.UploadServerBean;
import com.zalrerex.cloudlivepublish.model.bean.VODResInfo;
import com.zalrerex.cloudlivepublish.vod.action.FTPUploadAction;
import com.zalrerex.cloudlivepublish.vod.action.IUploadAction;
import com.zalrerex.cloudlivepublish.vod.action.OSSUploadAction;
import com.zalrerex.cloudlivepublish.vod.events.CancelledHandler;
import com.zalrerex.cloudlivepublish.vod.events.OnUploadStatusListener;
import com.zalrerex.cloudlivepublish.vod.exceptions.CancelledException;
import com.zalrerex.cloudlivepublish.vod.exceptions.FileNotCompressException;
import com.zalrerex.cloudlivepublish.vod.interfaces.IUploadTask;
import com.zalrerex.common.utils.ZipUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class UploadTaskImpl implements Runnable, IUploadTask, OnUploadStatusListener, CancelledHandler {
    private static String className = "com.zalrerex.cloudlivepublish.vod.UploadTaskImpl";
    protected WeakReference<Context> contextRef;
    private CourseUploadInfo uploadInfo;
    private OnUploadTaskFinishListener finishListener;
    /**
     * Set by cancel(), cleared by start() and after onCancel reports; isCanceled() also treats the
     * thread's interrupt flag as a cancel.
     */
    private volatile boolean canceled = false;
    /**
     * Lets only one thread at a time check and update lastProgressTime in onProgress; others skip
     * instead of waiting.
     */
    private volatile AtomicBoolean uploading = new AtomicBoolean(false);
    /**
     * Shared cursor over the course's resource list: preformUpload creates it, and both
     * preformUpload and onFinish advance it through nextUnfinishedResInfo.
     */
    private Iterator<VODResInfo> resIterator;
    private long lastProgressTime = System.currentTimeMillis();
    private UploadResponse response;
    /**
     * Kept across resources while the server kind stays the same, and replaced by an FTP or OSS
     * action when it changes; cancel() and start() act on it.
     */
    IUploadAction uploadAction;

    public UploadTaskImpl(@NonNull Context context, @NonNull CourseUploadInfo uploadInfo, UploadResponse response, OnUploadTaskFinishListener finishListener) {
        this.uploadInfo = uploadInfo;
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        this.response = response;
        this.finishListener = finishListener;
    }

    /**
     * Skips entries in state 9 and returns the next other entry, or null when there is no iterator
     * or it is used up. Skipped entries are consumed: with states [9,3,9,3] the calls return the
     * second entry, then the fourth, then null.
     */
    private VODResInfo nextUnfinishedResInfo() {
        if (resIterator != null && resIterator.hasNext()) {
            VODResInfo result = null;
            while (resIterator.hasNext()) {
                result = resIterator.next();
                if (result.getState() != 9) {
                    return result;
                }
            }
            result = null;
            return result;
        }
        return null;
    }

    private void notifyStatus(CourseUploadInfo uploadInfo, VODResInfo resInfo) {
        if (response != null) {
            response.onStatusChanged(uploadInfo, resInfo);
        }
    }

    private void uploadResource(final VODResInfo info) throws Exception {
        // States below 3 are refused; run() sets state 3 after zipping, so only zipped resources
        // reach the server request.
        if (info == null || info.getState() < 3) {
            throw new FileNotCompressException();
        }
        ApiService.getUploadVodResUrl(info.getLiveId())
                .map(new Function<ResponseBody, UploadServerBean>() {
                    @Override
                    public UploadServerBean apply(ResponseBody responseBody) throws Exception {
                        return UploadServerBean.objectFromData(responseBody.string());
                    }
                })
                .subscribe(new Consumer<UploadServerBean>() {
                    @Override
                    public void accept(UploadServerBean serverBean) throws Exception {
                        // A null or invalid oss section selects FTP, a valid one OSS; an existing
                        // action of the right type is reused, not rebuilt.
                        if (serverBean.oss == null || !serverBean.oss.isValiable()) {
                            if (uploadAction == null || !(uploadAction instanceof FTPUploadAction)) {
                                uploadAction = new FTPUploadAction();
                            }
                        } else {
                            if (uploadAction == null || !(uploadAction instanceof OSSUploadAction)) {
                                uploadAction = new OSSUploadAction(contextRef.get());
                            }
                        }


                        // Set again on every upload, because the action may have just been
                        // replaced.
                        uploadAction.setOnUploadStatusListener(UploadTaskImpl.this);
                        try {
                            uploadAction.upload(info, serverBean);
                        } catch (Exception e) {
                            // Exceptions thrown by upload() and errors from the URL request both
                            // end in onFailed for this resource.
                            onFailed(info);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onFailed(info);
                    }
                });

    }

    @Override
    public void cancel() {
        // The flag is set before the action is cancelled, so if the action reports onCancel,
        // isCanceled() is already true and onCancel acts.
        this.canceled = true;
        if (uploadAction != null) {
            uploadAction.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        return this.canceled || Thread.currentThread().isInterrupted();
    }

    @Override
    public void onAborted(VODResInfo info) {
        if (uploadInfo != null) {
            // Course and resource both get 5, the same value onCancel uses when it replaces 7.
            uploadInfo.setStatus(5);
            if (info != null) {
                info.setState(5);
            }
            notifyStatus(uploadInfo, info);
        }
        if (finishListener != null) {
            finishListener.onUploadFinished(uploadInfo);
        }
    }

    @Override
    public void onCancel(VODResInfo info) {
        // This only acts after a cancel (cancel() or an interrupted worker thread). The flag is reset
        // afterwards so the task can be started again.
        if (!isCanceled()) {
            return;
        }
        // Only state 7, set by run() and onProgress, is moved back to 5; other states are kept.
        if (uploadInfo.getStatus() == 7) {
            uploadInfo.setStatus(5);
        }
        if (info != null && info.getState() == 7) {
            info.setState(5);
        }
        notifyStatus(uploadInfo, info);
        canceled = false;
        if (finishListener != null) {
            finishListener.onUploadFinished(uploadInfo);
        }
    }

    @Override
    public void onFailed(VODResInfo info) {
        if (uploadInfo != null) {
            // Course and resource both get 8; this also runs with a null resource when run() fails
            // before any upload.
            uploadInfo.setStatus(8);
            if (info != null) {
                info.setState(8);
            }
            notifyStatus(uploadInfo, info);
        }
        if (finishListener != null) {
            finishListener.onUploadFinished(uploadInfo);
        }
    }

    @Override
    public void onFinish(VODResInfo info) {
        // Marks the resource 9, the state nextUnfinishedResInfo skips, and notifies only the
        // resource row by passing a null course.
        info.setState(9);
        notifyStatus(null, info);
        VODResInfo nextInfo = nextUnfinishedResInfo();
        if (nextInfo != null) {
            try {
                // A cancel is reported here, and the upload for nextInfo is not started.
                if (isCanceled()) {
                    onCancel(nextInfo);
                    return;
                }
                uploadResource(nextInfo);
            } catch (Exception e) {
                e.printStackTrace();
                onFailed(nextInfo);
            }
        } else {
            // No unfinished resource is left, so the course gets 9 and the task reports
            // completion.
            uploadInfo.setStatus(9);
            notifyStatus(uploadInfo, null);
            if (finishListener != null) {
                finishListener.onUploadFinished(uploadInfo);
            }
        }
    }

    @Override
    public void onProgress(final VODResInfo resInfo, long num) {
        if (resInfo == null) {
            return;
        }
        // num is added as a delta: three calls of 100 bytes each raise finishSize by 300.
        uploadInfo.setFinishSize(uploadInfo.getFinishSize() + num);
        if (uploadInfo.getStatus() != 7) {
            uploadInfo.setStatus(7);
        }
        if (resInfo.getState() != 7) {
            resInfo.setState(7);
        }
        // 进度回调限流：至少间隔一秒通知一次
        if (!uploading.get()) {
            synchronized (this) {
                if (!uploading.get()) {
                    uploading.set(true);
                    long now = System.currentTimeMillis();
                    if (now - lastProgressTime > 1000) {
                        notifyStatus(uploadInfo, resInfo);
                        lastProgressTime = now;
                    }
                    uploading.set(false);
                }
            }
        }
    }

    /**
     * Expects run() to have zipped the files first. It replaces uploadInfo, restarts resIterator
     * at the head of the list and uploads the first resource not in state 9. If the list is empty
     * or every resource is in state 9, nothing happens here.
     */
    public void preformUpload(CourseUploadInfo uploadInfo) {
        this.uploadInfo = uploadInfo;
        resIterator = uploadInfo.getLiveInfoList().iterator();
        VODResInfo info = nextUnfinishedResInfo();
        if (info != null) {
            try {
                if (isCanceled()) {
                    onCancel(info);
                }
                uploadResource(info);
            } catch (Exception e) {
                e.printStackTrace();
                onFailed(info);
            }
        }
    }

    @Override
    public void run() {
        if (isCanceled()) {
            return;
        }
        boolean uploadable = false;
        try {
            // A course already in state 9 returns without notifying the finish listener.
            if (uploadInfo.getStatus() == 9) {
                return;
            }
            List<VODResInfo> resInfoList = uploadInfo.getLiveInfoList();
            for (VODResInfo info : resInfoList) {
                if (info.getState() == 9) {
                    continue;
                }
                try {
                    File file = new File(info.getFilePath());
                    // A resource is zipped again when its state is 1 or 2, its recorded size is
                    // not positive, or its file is missing or empty; for example, state 3 with
                    // total size 0 is zipped again.
                    if (info.getState() == 1 || info.getState() == 2 || info.getTotalSize() <= 0 || !file.exists() || file.length() <= 0) {
                        // An existing file is deleted; otherwise the parent directories and an
                        // empty file are created.
                        if (file.exists()) {
                            file.delete();
                        } else {
                            File paFile = file.getParentFile();
                            if (paFile.exists() || paFile.mkdirs()) {
                                file.createNewFile();
                            }
                        }
                        // Checked before zipping, so a cancelled task does not start a
                        // compression.
                        if (isCanceled()) {
                            throw new CancelledException("stop compress file");
                        }
                        // Only the first resource zipped in a run sets course and resource to 2;
                        // later resources find the course already at 2 and keep their own state.
                        if (uploadInfo.getStatus() != 2) {
                            uploadInfo.setStatus(2);
                            info.setState(2);
                            notifyStatus(uploadInfo, info);
                        }
                        ZipUtils.zipFile(VODConfig.getLiveVODResFold(info.getCourseId(), info.getLiveId()), file);
                        // The zip size is added to the course total and becomes the resource
                        // total: a 5000-byte course with a 2000-byte zip goes to 7000. A resource
                        // already in state 3 keeps its old sizes.
                        if (info.getState() != 3) {
                            info.setState(3);
                            long len = file.length();
                            uploadInfo.setTotalSize(uploadInfo.getTotalSize() + len);
                            info.setTotalSize(len);
                            notifyStatus(uploadInfo, info);
                        }
                    }
                    // Set for any resource not in state 9, whether or not it needed zipping.
                    uploadable = true;
                } catch (CancelledException e) {
                    // A cancel during zipping sets the course back to 1 before the outer handler
                    // reports it through onCancel(null).
                    uploadInfo.setStatus(1);
                    throw e;
                } catch (Exception e) {
                    throw e;
                }
            }


            if (isCanceled()) {
                throw new CancelledException();
            }
            // Every resource was in state 9, so the course is reported complete without any
            // upload.
            if (!uploadable) {
                uploadInfo.setStatus(9);
                notifyStatus(uploadInfo, null);
                if (finishListener != null) {
                    finishListener.onUploadFinished(uploadInfo);
                }
            } else {
                uploadInfo.setStatus(7);
                notifyStatus(uploadInfo, null);
                preformUpload(uploadInfo);
            }
        } catch (CancelledException e) {
            e.printStackTrace();
            // A null resource means only the course row is updated.
            onCancel(null);
        } catch (Exception e) {
            e.printStackTrace();
            onFailed(null);
        }
    }

    @Override
    public void start() {
        // Only clears the flag and resumes the existing action; zipping and the server request
        // happen in run().
        canceled = false;
        if (uploadAction != null) {
            uploadAction.start();
        }
    }
}
