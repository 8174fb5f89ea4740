package com.zalrerex.cloudlivepublish.http;

import android.util.Pair;

import com.renrarix.android.eduonline.ServerSetting;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Uploads files one after another (multipart field "file") to an upload address, reporting each
 * file's answer, the overall progress, and the end.
 */
public class RxUploader {

    public interface UpLoadFileCallback {
        /** One file done: its path and the service's answer. */
        void onUploadNext(Pair<String, ResponseBody> pair);

        void onUpLoadProgress(int progress);

        void onUpLoadComplete();

        void onUpLoadFailed(String errorMessage);
    }

    public Disposable uploadFileList(String url, Collection<String> paths, final UpLoadFileCallback callback) {
        final List<String> files = new ArrayList<>(paths);
        final int total = files.size();
        final int[] done = {0};
        return Observable.fromIterable(files)
                .concatMap(path -> {
                    File file = new File(path);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                    return ApiService.rawApi().upload(ServerSetting.url(url), part).map(body -> new Pair<>(path, body));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    done[0]++;
                    callback.onUploadNext(pair);
                    callback.onUpLoadProgress(total == 0 ? 100 : done[0] * 100 / total);
                }, throwable -> callback.onUpLoadFailed(throwable.getMessage()), callback::onUpLoadComplete);
    }
}
