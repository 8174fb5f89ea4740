/*
 * Uploads a local video to an OSS bucket as a resumable upload, using temporary STS credentials
 * supplied in the server bean. upload builds a fresh client on each call, with 15-second timeouts,
 * up to 5 concurrent requests and 2 retries. asyncPutObject then creates a ResumableUploadRequest
 * whose checkpoint records live under external storage, so an interrupted upload can resume.
 * Progress, success, failure and cancellation arrive through SDK callbacks and are forwarded to
 * the inherited upload listener. reset drops the task and client after each terminal outcome.
 */
package com.zalrerex.cloudlivepublish.vod.action;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrerex.cloudlivepublish.model.bean.UploadServerBean;
import com.zalrerex.cloudlivepublish.model.bean.VODResInfo;
import com.zalrerex.common.utils.FileUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class OSSUploadAction extends AbstractUploadAction {
    /**
     * Only the application context is kept, and only weakly, so no activity is retained by a
     * pending upload.
     */
    private WeakReference<Context> contextRef;
    /**
     * Set by upload and required by asyncPutObject, which starts the task on it; reset clears it.
     */
    private OSS ossClient;
    private OSSAsyncTask uploadTask;

    public OSSUploadAction(Context context) {
        contextRef = new WeakReference<>(context.getApplicationContext());
    }

    /**
     * Cancels only a task that is still running, then drops the task and client so the next upload
     * builds new ones.
     */
    final void reset() {
        if (uploadTask != null && !uploadTask.isCompleted() && !uploadTask.isCanceled()) {
            uploadTask.cancel();
        }
        uploadTask = null;
        ossClient = null;

        uploading = false;
    }

    /**
     * reset runs before onFailed so the listener already sees the action as not uploading.
     */
    final void handleFailure() {
        reset();
        if (uploadListener != null) {
            uploadListener.onFailed(resInfo);
        }
    }

    /**
     * 异步断点上传本地文件到oss上bucket的资源标识
     *
     * @param bucket   oss的Bucket名字
     * @param object   上传到Bucket的资源标识，可以带路径
     * @param path     本地文件路径
     * @param callback Base64编码的上传回调参数，可为null
     */
    public void asyncPutObject(final String bucket, final String object, final String path, final String callback) {
        System.currentTimeMillis();
        OSSLog.logDebug("upload start");
        // An empty object key only logs a warning; no listener callback is made and the uploading
        // flag is left as it was.
        if (object.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }
        File file = new File(path);
        // Unlike the FTP action, a missing file is reported through onFailed instead of thrown.
        if (!file.exists()) {
            OSSLog.logDebug("FileNotExist" + ":" + path);
            handleFailure();
            return;
        }

        //设置断点续传记录文件的保存文件夹和上传到oss的bucket等信息

        //记录文件的保存文件夹
        final String recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/oss_record/";

        // make sure the directory exists
        File recordDir = new File(recordDirectory);
        // Creates the checkpoint directory, including parents, on first use.
        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }
        //通过bucket, object, filepath, recorderDirectory创建一个断点上传的请求
        ResumableUploadRequest request = new ResumableUploadRequest(bucket, object, path, recordDirectory);

        //设置在cancel时不删除断点续传缓存记录
        request.setDeleteUploadOnCancelling(false);

        // Turns on CRC64 checking, so the SDK verifies the data it uploads.
        request.setCRC64(OSSRequest.CRC64Config.YES);
        // When present, the argument is Base64 text holding a JSON object with string values; its
        // entries become the request's callback parameters. Malformed input throws from here,
        // after the file checks have passed.
        if (callback != null) {
            //解码base64
            byte[] bytes = Base64.decode(callback, Base64.DEFAULT);
            String str = new String(bytes);

            HashMap<String, String> params = new Gson().fromJson(str, new TypeToken<HashMap<String, String>>() {
            }.getType());
            request.setCallbackParam(params);
        }

        //断点上传进度回调,其中currentSize已经上传成功的数据量
        request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            @Override
            public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                // Same delta logic as the FTP action: a finish size of 1000 followed by
                // currentSize 2500 reports 1500, and a backward step reports 0.
                long lastProgress = resInfo.getFinishSize();
                resInfo.setFinishSize(currentSize);
                if (uploadListener != null) {
                    uploadListener.onProgress(resInfo, Math.max(0, currentSize - lastProgress));
                }
            }
        });
        // ossClient must already be set by upload; the returned task is kept so cancel and reset
        // can stop it.
        uploadTask = ossClient.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                reset();
                if (uploadListener != null) {
                    uploadListener.onFinish(resInfo);
                }
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException.isCanceledException()) {
                    // Cancellation is reported as onCancel only while the action is still marked
                    // uploading; every other failure, client or service, goes through
                    // handleFailure.
                    if (uploading) {
                        reset();
                        if (uploadListener != null) {
                            uploadListener.onCancel(resInfo);
                        }
                    }
                } else {
                    handleFailure();
                }
            }
        });
    }

    /**
     * 取消视频上传
     */
    @Override
    public void cancel() {
        // The canceled task comes back through onFailure with a canceled exception, and that is
        // what reports onCancel.
        super.cancel();
        if (uploadTask != null) {
            uploadTask.cancel();
        }
    }

    @Override
    public void upload(VODResInfo info, UploadServerBean serverBean) throws Exception {
        this.resInfo = info;
        UploadServerBean.OssBean ossBean = serverBean.oss;
        // An unfinished task from an earlier call is cancelled first, so two resumable uploads
        // never run on one action.
        if (uploadTask != null && !uploadTask.isCanceled() && !uploadTask.isCompleted()) {
            uploadTask.cancel();
            uploadTask = null;
        }
        //使用STS凭证初始化OSSClient
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossBean.accessKeyId, ossBean.accessKeySecret, ossBean.securityToken);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        // A new client is built on every call so each upload uses the STS credentials just
        // received.
        ossClient = new OSSClient(contextRef.get(), ossBean.endpoint, credentialProvider, conf);

        // dir is joined without a separator, so it must end with '/' to act as a folder; "video"
        // and "a.mp4" would give "videoa.mp4".
        final String objectName = ossBean.dir + FileUtils.getFileName(resInfo.getFilePath());
        asyncPutObject(ossBean.bucket, objectName, resInfo.getFilePath(), ossBean.callback_base64);
    }
}
