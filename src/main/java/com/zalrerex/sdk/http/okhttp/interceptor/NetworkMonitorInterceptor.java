/*
 * Fails a request before it is sent when the device reports no usable network, unless the
 * interceptor was built for proxy use, in which case it always passes the request on.
 */
package com.zalrerex.sdk.http.okhttp.interceptor;

import android.content.Context;

import com.zalrerex.sdk.Exception.NetWorkException;
import com.zalrerex.media.player.utils.NetMonitor;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 检测网络是否可用
 */

public class NetworkMonitorInterceptor implements Interceptor {
    /**
     * Held weakly so this interceptor does not keep the Context from being garbage collected.
     */
    private WeakReference<Context> contextWeakReference;
    private boolean isProxy;

    public NetworkMonitorInterceptor(Context context, boolean isProxy) {
        this.isProxy = isProxy;
        this.contextWeakReference = new WeakReference<>(context);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!isProxy && !NetMonitor.isNetworkAvailable(getContext())) throw new NetWorkException();
        return chain.proceed(chain.request());
    }

    private Context getContext() {
        return contextWeakReference.get();
    }
}
