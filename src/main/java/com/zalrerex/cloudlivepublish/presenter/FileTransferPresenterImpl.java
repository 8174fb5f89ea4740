/*
 * Downloads a document's pictures and uploads chosen images as a document for the live course.
 * Uploading runs in two stages. ScaleImages, on RxJava's single scheduler, shrinks each image into
 * a user cache folder. UploadPreparedImages then runs on the main thread and hands the resulting
 * paths to FileTransfer. UploadResult copies each uploaded local file into the local cache before
 * reporting success. Downloads are relayed by DownloadResult. Both directions share one
 * FileTransfer, which destroy cancels.
 */
package com.zalrerex.cloudlivepublish.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.configs.VODConfig;
import com.zalrerex.cloudlivepublish.interfaces.IFileTransfer;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.FileTransfer;
import com.zalrerex.cloudlivepublish.model.bean.CourseBean;
import com.zalrerex.cloudlivepublish.model.bean.DocDetailBean;
import com.zalrerex.cloudlivepublish.model.bean.UploadDocDataBean;
import com.zalrerex.common.utils.BitmapUtils;
import com.zalrerex.common.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileTransferPresenterImpl implements IFileTransfer.Presenter {
    final FileTransfer fileTransfer;

    public FileTransferPresenterImpl() {
        fileTransfer = new FileTransfer();
    }

    static List<String> saveScaledImages(List<String> sourceList) {
        // The folder is the user cache path followed by tmp and a trailing separator.
        String cacheDir = VODConfig.getUserCachePath() + File.separatorChar + "tmp" + File.separatorChar;
        File bitmapCachePath;
        try {
            bitmapCachePath = FileUtils.createDir(cacheDir);
        } catch (IOException e) {
            e.printStackTrace();
            // If the cache folder cannot be created, the original paths are returned, so the
            // upload sends unscaled files.
            return sourceList;
        }
        if (bitmapCachePath == null) return sourceList;

        List<String> list = new ArrayList<>();
        for (String path : sourceList) {
            Bitmap bitmap = BitmapUtils.decodeBitmapFromFile(path, 800, 600, true);
            bitmap = BitmapUtils.scaleBimtap(bitmap, 800, 600);
            // Each image is saved in its own subfolder named after its index in the output,
            // keeping its file name, so two sources both named a.jpg go to tmp/0/a.jpg and
            // tmp/1/a.jpg without clashing.
            File saved = BitmapUtils.saveToFile(bitmap, new File(bitmapCachePath, String.valueOf(list.size())), new File(path).getName());
            // When saving fails, the original path is kept, so the output has one entry per
            // source, in the same order.
            if (saved != null) {
                path = saved.getAbsolutePath();
            }
            list.add(path);
        }
        return list;
    }

    // 把上传完成的本地文件复制到本地缓存中
    static void copyToLocalCache(FileTransferPresenterImpl presenter, List uploadDocDataBeanList) {
        for (UploadDocDataBean bean : (List<UploadDocDataBean>) uploadDocDataBeanList) {
            // Skips null beans and beans without a local path.
            if (bean == null || TextUtils.isEmpty(bean.localPath))
                continue;
            File target = VODConfig.getLocalCacheFile(bean.origin);
            File src = new File(bean.localPath);
            // Copies only when the source still exists and nothing is cached for that origin yet,
            // so an existing cached copy is never overwritten.
            if (src.exists() && !target.exists()) {
                FileUtils.copyFile(src, target);
            }
        }
    }

    static List prepareImages(FileTransferPresenterImpl presenter, List sourceList) {
        return saveScaledImages(sourceList);
    }

    public void destroy() {
        fileTransfer.cancel();
    }

    @Override
    public void loadDocRes(DocDetailBean docDetailBean, IFileTransfer.LoadDocDataCallback callback) {
        // The bean must be non-null, since its pictures are read right away.
        fileTransfer.downloadFiles(docDetailBean.pictures, new DownloadResult(this, callback, docDetailBean));
    }

    @Override
    public void uploadImages(List<String> urls, IFileTransfer.UpdateImageCallback callback) {
        // The live course is read when the upload is requested, not when scaling ends, so the
        // document is named after the course current at call time.
        CourseBean bean = DataRepository.getLiveCourse();

        Observable<List<String>> observable = Observable.create(new ScaleImages(this, urls));
        // Schedulers.single uses one shared thread, so concurrent upload requests scale their
        // images one at a time; the upload then starts on the main thread.
        observable.subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new UploadPreparedImages(this, bean, callback)).subscribe();
    }

    static class DownloadResult implements FileTransfer.DownloadCallback {
        private IFileTransfer.LoadDocDataCallback callback;

        private DocDetailBean bean;

        DownloadResult(FileTransferPresenterImpl presenter, IFileTransfer.LoadDocDataCallback callback, DocDetailBean bean) {
            this.callback = callback;
            this.bean = bean;
        }

        /**
         * Progress is passed through as the FileTransfer reports it.
         */
        public void onDowloadProgress(int progress) {
            if (this.callback != null)
                this.callback.onLoadDocDataProgress(progress);
        }

        public void onDownloadComplete() {
            if (this.callback != null)
                this.callback.onLoadDocDataSuccess(this.bean);
        }

        public void onDownloadFail(String message) {
            if (this.callback != null)
                this.callback.onLoadDocDataFail(message);
        }
    }

    /**
     * Uploads the prepared pictures as a document named after the live course; results go to
     * UploadResult.
     */
    static class UploadPreparedImages implements Consumer<List<String>> {
        FileTransferPresenterImpl presenter;
        IFileTransfer.UpdateImageCallback callback;
        private CourseBean course;

        UploadPreparedImages(FileTransferPresenterImpl presenter, CourseBean course, IFileTransfer.UpdateImageCallback callback) {
            this.presenter = presenter;
            this.course = course;
            this.callback = callback;
        }

        @Override
        public void accept(List<String> files) throws Exception {
            // With no live course at request time the document name is the empty string.
            String docName = course == null ? "" : course.courseName;
            this.presenter.fileTransfer.uploadFiles(docName, files, new UploadResult(this));
        }
    }

    static class UploadResult implements FileTransfer.UpLoadCallback {
        private UploadPreparedImages consumer;

        UploadResult(UploadPreparedImages consumer) {
            this.consumer = consumer;
        }

        public void onUpLoadComplete(List<UploadDocDataBean> uploadDocDataBeanList) {
            // The cache copy runs before the success callback, so the UI is told only after the
            // cached files are in place.
            FileTransferPresenterImpl.copyToLocalCache(this.consumer.presenter, uploadDocDataBeanList);
            if (this.consumer.callback != null) {
                this.consumer.callback.onUploadImageSuccess(uploadDocDataBeanList);
            }
        }

        /**
         * The failure message is passed through unchanged.
         */
        public void onUpLoadFail(String message) {
            if (this.consumer.callback != null)
                this.consumer.callback.onUploadImageFail(message);
        }

        public void onUpLoadProgress(int progress) {
            if (this.consumer.callback != null)
                this.consumer.callback.onUploadImageProgress(progress);
        }
    }

    static class ScaleImages implements ObservableOnSubscribe<List<String>> {
        private FileTransferPresenterImpl presenter;

        private List list;

        ScaleImages(FileTransferPresenterImpl presenter, List list){
            this.presenter=presenter;
            this.list=list;
        }
      public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
          List<String> files = FileTransferPresenterImpl.prepareImages(this.presenter, this.list);
          // Emits the scaled list once and does not signal completion; the chain acts only on this
          // one item.
          e.onNext(files);
        }
    }
}
