/*
 * Moves files between the device and the server. It downloads courseware images into a local cache
 * whose paths come from VODConfig. It uploads local files after asking the server which of them it
 * already holds. Each transfer's Disposable is kept in downloadDisposable or uploadDisposable so
 * cancel() can stop it, and the listeners clear these fields when a transfer ends. Batch download
 * and the upload step both call cancel() first, so starting one stops any download or upload
 * already running on this instance. Uploads identify files by the MD5 of their contents and report
 * one combined list of server records.
 */
package com.zalrerex.cloudlivepublish.model;

import android.util.Pair;

import com.google.gson.Gson;
import com.zalrerex.cloudlivepublish.configs.VODConfig;
import com.zalrerex.cloudlivepublish.http.ApiService;
import com.zalrerex.cloudlivepublish.http.RxUploader;
import com.zalrerex.cloudlivepublish.http.rxdownload.DownloadListener;
import com.zalrerex.cloudlivepublish.http.rxdownload.RxDownloader;
import com.zalrerex.cloudlivepublish.model.bean.PicturesBean;
import com.zalrerex.cloudlivepublish.model.bean.UploadDocDataBean;
import com.zalrerex.cloudlivepublish.model.gson.UploadFileDataGson;
import com.zalrerex.common.utils.LogUtils;
import com.zalrerex.common.utils.MD5Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class FileTransfer {
    /**
     * Downloads resolve against the API base URL.
     */
    private RxDownloader downloader = new RxDownloader(ApiService.getBaseUrl());
    RxUploader uploader = new RxUploader();

    Disposable downloadDisposable;
    Disposable uploadDisposable;

    /**
     * Shared parser for upload records, used both for records the server already holds and for
     * per-file upload responses.
     */
    final Gson gson = new Gson();

    public void cancel() {
        // Each field is disposed only if it is still live, then cleared, so both fields are null
        // after any call.
        if (downloadDisposable != null) {
            if (!downloadDisposable.isDisposed())
                downloadDisposable.dispose();
            downloadDisposable = null;
        }

        if (uploadDisposable != null) {
            if (!uploadDisposable.isDisposed())
                uploadDisposable.dispose();

            uploadDisposable = null;
        }
    }

    public void downLoadFile(String url, final DownloadListener listener) {
        // The save path is derived from the URL, so the same URL always lands in the same cache
        // file.
        File file = VODConfig.getLocalCacheFile(url);
        downloadDisposable = downloader.download(url, file.getPath(), new DownloadListener() {

            @Override
            public void onStartDownload() {
                if (listener != null)
                    listener.onStartDownload();
            }

            @Override
            public void onProgress(int curPosition) {
                if (listener != null)
                    listener.onProgress(curPosition);
            }

            @Override
            public void onFail(String errorInfo) {
                // Clearing the field when the transfer ends means a later cancel() finds nothing
                // to dispose.
                downloadDisposable = null;
                if (listener != null)
                    listener.onFail(errorInfo);
            }

            @Override
            public void onFinishDownload() {
                downloadDisposable = null;
                if (listener != null)
                    listener.onFinishDownload();
            }
        });
    }

    public void downloadFiles(List<PicturesBean> fileList, final DownloadCallback callback) {
        // Stops any running download or upload before starting a new batch.
        cancel();
        final List<String> saveFiles = new ArrayList<>();
        final List<String> fileUrls = new ArrayList<>();

        // No scheduler is set, so this chain runs synchronously. Both lists are therefore filled
        // before the size check below.
        Observable.fromIterable(fileList).flatMapIterable(new Function<PicturesBean, Iterable<String>>() {
            @Override
            public Iterable<String> apply(PicturesBean picturesBean) throws Exception {
                //只下载本地还没有缓存的图片
                List<String> urls = new ArrayList<>();
                // Images already in the cache are skipped. A URL that appears twice and is not
                // cached is queued twice.
                if (!VODConfig.getLocalCacheFile(picturesBean.url).exists())
                    urls.add(picturesBean.url);
                return urls;
            }
        }).subscribe(new Consumer<String>() {
            @Override
            public void accept(String url) throws Exception {
                // fileUrls and saveFiles stay index-aligned: entry i of one is saved to entry i of
                // the other.
                fileUrls.add(url);
                saveFiles.add(VODConfig.getLocalCacheFile(url).getPath());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.d(throwable.getMessage());
            }
        });

        // When every image is already cached, the callback completes at once without any progress
        // calls.
        if (fileUrls.size() == 0) {
            //没有需要下载的文件
            if (callback != null)
                callback.onDownloadComplete();
            return;
        }

        downloadDisposable = downloader.downloadList(fileUrls, saveFiles, new DownloadListener() {

            // The start event is not forwarded. Callers see only progress and the final result.
            @Override
            public void onStartDownload() {

            }

            @Override
            public void onProgress(int curPosition) {
                if (callback != null)
                    callback.onDowloadProgress(curPosition);
            }

            @Override
            public void onFail(String errorInfo) {
                downloadDisposable = null;
                if (callback != null)
                    callback.onDownloadFail(errorInfo);
            }

            @Override
            public void onFinishDownload() {
                downloadDisposable = null;
                if (callback != null)
                    callback.onDownloadComplete();
            }
        });
    }


    public void uploadFiles(String docName, List<String> filePaths, final UpLoadCallback callback) {
        String md5;
        List<String> files = new ArrayList<>();
        final HashMap<String, String> pathMap = new HashMap<>();
        File file;
        for (String filePath : filePaths) {
            file = new File(filePath);
            // Files are keyed by content MD5. Two paths with identical content collapse to one map
            // entry, with the later path winning, while the MD5 list sent to the server keeps
            // both.
            md5 = MD5Utils.getMd5ByFile(file.getAbsolutePath());
            files.add(md5);
            pathMap.put(md5, file.getAbsolutePath());
        }
        final List<UploadDocDataBean> uploadFileInfos = new ArrayList<>();
        //获取上传地址
        final String[] uploadUrl = new String[]{null};
        // The server receives the document name and the MD5 list. It answers with an upload URL
        // plus records for files it already holds.
        ApiService.getUploadFileUrl(docName, files).map(new Function<ResponseBody, JSONObject>() {
                    @Override
                    public JSONObject apply(ResponseBody responseBody) throws Exception {
                        return new JSONObject(responseBody.string());
                    }
                }).subscribeOn(Schedulers.io())
                //只处理请求成功的结果
                .filter(new Predicate<JSONObject>() {
                    @Override
                    public boolean test(JSONObject json) throws Exception {
                        // A non-zero or missing code is turned into an error, so the error
                        // consumer reports the whole upload as failed.
                        if (json.optInt("code", -1) != 0)
                            throw new Exception("code " + json.optInt("code", -1));
                        return true;
                    }
                })
                .flatMapIterable(new Function<JSONObject, Iterable<JSONObject>>() {
                    @Override
                    public Iterable<JSONObject> apply(JSONObject json) throws Exception {
                        List<JSONObject> uploadedFiles = new ArrayList<>();
                        JSONObject data = json.optJSONObject("data");
                        // A missing data object yields no items, but the completion action still
                        // runs.
                        if (data == null)
                            return uploadedFiles;
                        // Stored for the upload step, which runs in the completion action after
                        // all items have been handled.
                        uploadUrl[0] = data.optString("url");
                        JSONArray fileArray = data.optJSONArray("files");
                        if (fileArray != null) {
                            for (int i = 0; i < fileArray.length(); i++) {
                                JSONObject item = fileArray.optJSONObject(i);
                                if (item != null)
                                    uploadedFiles.add(item);
                            }
                        }
                        return uploadedFiles;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject item) throws Exception {
                        //已上传过的文件不再上传
                        String path = pathMap.remove(item.optString("md5"));
                        if (path != null) {
                            UploadDocDataBean bean = gson.fromJson(item.toString(), UploadDocDataBean.class);
                            bean.localPath = path;
                            uploadFileInfos.add(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null)
                            callback.onUpLoadFail("上传失败，请重新上传");
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Without a callback the upload step is skipped entirely.
                        if (callback == null)
                            return;

                        // The entries left in pathMap are files the server did not report. For
                        // example, with files A, B and C and only A reported, A's record is
                        // already in uploadFileInfos and only B and C are uploaded here.
                        Collection<String> paths = pathMap.values();
                        if (!paths.isEmpty()) {
                            cancel();

                            // A failed item does not stop the others. The flag is checked once,
                            // after the whole list is done.
                            final boolean[] uploadFailed = new boolean[]{false};
                            uploadDisposable = uploader.uploadFileList(uploadUrl[0], paths, new RxUploader.UpLoadFileCallback() {

                                @Override
                                public void onUploadNext(Pair<String, ResponseBody> pair) {
                                    try {
                                        // pair.first is the local path of the uploaded file and
                                        // pair.second is its server response.
                                        String json = pair.second.string();

                                        UploadFileDataGson gson = FileTransfer.this.gson.fromJson(json, UploadFileDataGson.class);

                                        File file = new File(pair.first);

                                        // Only code 0 with a data record counts as success.
                                        // Anything else, including a parse exception, marks the
                                        // batch as failed.
                                        if (gson != null && gson.code == 0 && gson.data != null) {
                                            UploadDocDataBean bean = gson.data;
                                            bean.localPath = file.getAbsolutePath();
                                            uploadFileInfos.add(bean);
                                        } else {
                                            uploadFailed[0] = true;
                                        }

                                    } catch (Exception e) {
                                        uploadFailed[0] = true;
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onUpLoadProgress(int progress) {
                                    callback.onUpLoadProgress(progress);
                                }

                                @Override
                                public void onUpLoadComplete() {
                                    uploadDisposable = null;
                                    if (callback == null)
                                        return;
                                    // One failure fails the whole batch, even though the
                                    // successful records have already been collected.
                                    if (uploadFailed[0]) {
                                        callback.onUpLoadFail("上传失败，请重新上传");
                                        return;
                                    }
                                    // The list holds the records of files the server already had,
                                    // followed by those uploaded now.
                                    callback.onUpLoadComplete(uploadFileInfos);
                                }

                                @Override
                                public void onUpLoadFailed(String errorMessage) {
                                    uploadDisposable = null;
                                    if (callback != null)
                                        callback.onUpLoadFail(errorMessage);
                                }
                            });
                        } else {
                            // With nothing left to upload, progress jumps to 100 and completion
                            // reports only the records that already existed.
                            callback.onUpLoadProgress(100);
                            callback.onUpLoadComplete(uploadFileInfos);
                        }
                    }
                });
    }

    /**
     * Results of a batch download. Progress values are forwarded unchanged from the downloader.
     */
    public interface DownloadCallback {
        void onDownloadComplete();

        void onDownloadFail(String errorMessage);

        void onDowloadProgress(int progress);
    }

    public interface UpLoadCallback {
        void onUpLoadComplete(List<UploadDocDataBean> uploadFileInfos);

        void onUpLoadFail(String errorMessage);

        void onUpLoadProgress(int progress);
    }
}
