/*
 * OkHttp interceptor that passes each request on unchanged and wraps the returned body in a
 * DownloadProgressResponseBody tagged with the request URL.
 */
package com.renrarix.android.eduonline.vm.app.download;

import com.renrarix.android.eduonline.app.vm.download.DownloadProgressResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class DownloadInterceptor implements Interceptor {

    private String url;

    public DownloadInterceptor(String url) {
        this.url = url;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // The URL is read from the live request, so it is the full URL, including any query
        // string.
        String completeUrl = chain.request().url().toString();
        return response.newBuilder().body(new DownloadProgressResponseBody(response.body(), completeUrl)).build();
    }
}
