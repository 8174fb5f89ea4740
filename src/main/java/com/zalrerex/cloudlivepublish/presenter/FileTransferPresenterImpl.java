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
import io.reactivex.android.schedulers.AndroidSchedulers;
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
        // Scaled images go to a tmp folder under the user cache path.
        String cacheDir = VODConfig.getUserCachePath() + File.separatorChar + "tmp" + File.separatorChar;
        File bitmapCachePath;
        try {
            bitmapCachePath = FileUtils.createDir(cacheDir);
        } catch (IOException e) {
            e.printStackTrace();
            // If the folder can't be made the original paths are uploaded unscaled.
            return sourceList;
        }
        if (bitmapCachePath == null) return sourceList;

        List<String> list = new ArrayList<>();
        for (String path : sourceList) {
            // Each image is fitted within 800x600 before upload.
            Bitmap bitmap = BitmapUtils.decodeBitmapFromFile(path, 800, 600, true);
            bitmap = BitmapUtils.scaleBimtap(bitmap, 800, 600);
            File saved = BitmapUtils.saveToFile(bitmap, new File(bitmapCachePath, String.valueOf(list.size())), new File(path).getName());
            // When saving fails the original path is kept, so the output list always matches the
            // input in size and order.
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
            if (bean == null || TextUtils.isEmpty(bean.localPath))
                continue;
            // Files already in the cache are never overwritten, and a missing source is skipped.
            File target = VODConfig.getLocalCacheFile(bean.origin);
            File src = new File(bean.localPath);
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
        // A null docDetailBean throws here, before any download starts.
        fileTransfer.downloadFiles(docDetailBean.pictures, new FileTransferPresenterImpl$1(this, callback, docDetailBean));
    }

    @Override
    public void uploadImages(List<String> urls, IFileTransfer.UpdateImageCallback callback) {
        CourseBean bean = DataRepository.getLiveCourse();

        // Scaling runs off the main thread on the single scheduler; results are handled on the
        // main thread.
        Observable<List<String>> observable = Observable.create(new FileTransferPresenterImpl$3(this, urls));
        observable.subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new FileTransferPresenterImpl$2(this, bean, callback)).subscribe();
    }
}
