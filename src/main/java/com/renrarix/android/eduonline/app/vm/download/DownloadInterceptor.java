/*
 * An OkHttp interceptor that lets the request run and returns its response with the body wrapped
 * in a DownloadProgressResponseBody tagged with the URL of the request that produced it.
 */
package com.renrarix.android.eduonline.app.vm.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 下载拦截器：在这里为Repsonse的数据增加上DownloadProgressResponseBody
 */
public class DownloadInterceptor implements Interceptor {

    private String url;

    public DownloadInterceptor(String url) {
        this.url = url;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        String requestUrl = chain.request().url().toString();
        return originalResponse.newBuilder().body(
                new DownloadProgressResponseBody(originalResponse.body(), requestUrl)).build();
    }
}
