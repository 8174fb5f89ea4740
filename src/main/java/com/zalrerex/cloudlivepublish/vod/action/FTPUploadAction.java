/*
 * Uploads a local video file to an FTP server through FTP4JUploader and turns the uploader's
 * transfer events into the inherited upload listener's callbacks. upload stores the resource info
 * and server bean in inherited fields and connects with credentials decrypted at runtime. It then
 * runs a blocking upload into a fixed remote directory, while the proxy listener reads those same
 * fields as the transfer runs. On completion it closes the session, posts the publish codes, file
 * name and MD5 to the server's callback API if one is set, and reports finish. cancel aborts the
 * transfer, and the resulting FTPAbortedException in upload becomes onCancel.
 */
package com.zalrerex.cloudlivepublish.vod.action;

import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.http.ApiService;
import com.zalrerex.cloudlivepublish.model.bean.UploadServerBean;
import com.zalrerex.cloudlivepublish.model.bean.VODResInfo;
import com.zalrerex.cloudlivepublish.vod.loader.FTP4JUploader;
import com.zalrerex.common.utils.AESUtils;
import com.zalrerex.common.utils.FileUtils;
import com.zalrerex.common.utils.MD5Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import it.sauronsoftware.ftp4j.FTPAbortedException;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

public class FTPUploadAction extends AbstractUploadAction {
    static {
        FTPUploadAction.class.getName();
    }

    /**
     * Receives events from FTP4JUploader's transfer listener during uploadFile, so upload must set
     * resInfo and serverBean before the transfer starts.
     */
    private FTP4JUploader.FTPDataTransferProxyListener proxyListener = new FTP4JUploader.FTPDataTransferProxyListener() {
        @Override
        public void started() {
        }

        @Override
        public void completed() {
            // The session is closed before the callback request is built; the later disconnect()
            // call finds it already closed and also clears the uploading flag.
            uploader.disConnect();

            //回调server，参数为发布码、文件名称、文件md5
            String api = serverBean.api;
            // A null or empty api skips the server callback, but the listener is still told the
            // upload finished.
            if (!TextUtils.isEmpty(api)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", resInfo.getLiveId());
                map.put("act", "video");
                map.put("codes", serverBean.codes);
                map.put("fileName", FileUtils.getFileName(resInfo.getFilePath()));
                map.put("liveStatus", "stop");
                // The MD5 is computed over the whole local file before the request is issued, so
                // large files delay onFinish.
                map.put("md5", MD5Utils.getMd5ByFile(resInfo.getFilePath()));
                // The request runs on an IO thread with results on the main thread; the body is
                // read only to consume it and errors are ignored, so the callback's outcome never
                // changes what the listener is told.
                ApiService.postRxRequest(api, map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        body.string();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
            }

            disconnect();

            // onFinish is called once the request is subscribed, without waiting for its response.
            if (uploadListener != null) {
                uploadListener.onFinish(resInfo);
            }
        }

        @Override
        public void aborted() {
            // Abort does not disconnect here; when the abort came from cancel, upload's
            // FTPAbortedException handler disconnects and reports onCancel.
            if (uploadListener != null) {
                uploadListener.onAborted(resInfo);
            }
        }

        @Override
        public void failed() {
            handleFailure();
        }

        @Override
        public void progress(long totalSize, long progress) {
            // The listener gets a delta, not a total: a finish size of 4096 followed by progress
            // 6144 reports 2048, and Math.max turns a backward step into 0.
            long lastProgress = resInfo.getFinishSize();
            resInfo.setFinishSize(progress);
            if (uploadListener != null) {
                uploadListener.onProgress(resInfo, Math.max(0, progress - lastProgress));
            }
            // While the action is canceled, every progress event aborts the transfer again from
            // the listener side as well as from cancel().
            if (isCanceled()) {
                uploader.abort();
            }
        }
    };

    FTP4JUploader uploader = new FTP4JUploader();

    /**
     * Shared by the completion and failure paths so both close the session and clear the uploading
     * flag.
     */
    final void disconnect() {
        uploader.disConnect();
        uploading = false;
    }

    final void handleFailure() {
        disconnect();
        if (uploadListener != null) {
            uploadListener.onFailed(resInfo);
        }
    }

    /**
     * 停止上传
     */
    @Override
    public void cancel() {
        // The inherited cancel runs before the abort so the cancellation state is already in place
        // when the abort reaches upload's exception handler.
        super.cancel();
        uploader.abort();
    }

    /**
     * Returns false instead of throwing on any connect or login error, so upload can report it
     * through handleFailure.
     */
    private boolean connectServer(UploadServerBean serverBean) {
        String host = serverBean.host;
        int port = serverBean.port;
        // 解密FTP用户名和密码
        String encryptName = AESUtils.decrypt("CDBECFB940A89CCE63063EECE26E3932", "s");
        String encryptPwd = AESUtils.decrypt("31EFA5E39E948E27AAC044E9D7BCBCC0527A9C5321ED67A93F52C4FA87F16355", "s");
        try {
            uploader.connect(host, port, encryptName, encryptPwd);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void upload(VODResInfo info, UploadServerBean serverBean) throws Exception {
        this.resInfo = info;
        this.serverBean = serverBean;
        //连接到服务器
        boolean connected = connectServer(serverBean);
        // A failed connection is reported through onFailed and upload returns normally without
        // throwing.
        if (!connected) {
            handleFailure();
            return;
        }

        File file = new File(info.getFilePath());
        // A missing local file is thrown to the caller rather than reported through onFailed.
        if (!file.exists()) {
            throw new FileNotFoundException(file.getAbsolutePath());
        }
        try {
            // Blocks until the transfer ends; the remote directory is fixed and created by the
            // uploader when absent.
            uploader.uploadFile(file.getPath(), "/tfcloudlive", proxyListener);
        } catch (Exception e) {
            // An abort becomes onCancel only when the action is canceled and still marked
            // uploading; other aborts end quietly here, and every other exception is logged and
            // rethrown.
            if (e instanceof FTPAbortedException) {
                if (isCanceled() && uploading) {
                    disconnect();
                    if (uploadListener != null) {
                        uploadListener.onCancel(resInfo);
                    }
                }
            } else {
                e.printStackTrace();
                throw e;
            }
        }
    }
}
