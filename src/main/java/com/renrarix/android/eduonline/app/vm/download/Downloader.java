package com.renrarix.android.eduonline.app.vm.download;

import com.renrarix.android.eduonline.app.vm.event.DownloadEvent;
import com.renrarix.android.eduonline.app.vm.http.AppApi;
import com.renrarix.android.eduonline.common.http.HttpUtil;

import com.base.java.FileUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件下载：下载进度由DownloadInterceptor发送，完成或失败时发送DownloadEvent
 */
public class Downloader {

    public void download(final String url, final String path) {
        EventBus.getDefault().post(new DownloadEvent(url, DownloadEvent.STATUS_START, 0, path));

        HttpUtil.getApiObject(AppApi.class, new DownloadInterceptor(url))
                .download(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            FileUtil.saveFile(path, responseBody.byteStream());
                            EventBus.getDefault().post(new DownloadEvent(url, DownloadEvent.STATUS_SUCCESS, 100, path));
                        } catch (Exception e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new DownloadEvent(url, DownloadEvent.STATUS_FAIL, 0, path));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        EventBus.getDefault().post(new DownloadEvent(url, DownloadEvent.STATUS_FAIL, 0, path));
                    }
                });
    }
}
