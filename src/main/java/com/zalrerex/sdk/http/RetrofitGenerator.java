package com.zalrerex.sdk.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renrarix.android.eduonline.ServerSetting;
import com.zalrerex.sdk.http.okhttp.interceptor.LoadErrorStatisticalInterceptor;
import com.zalrerex.sdk.http.okhttp.interceptor.NetworkMonitorInterceptor;
import com.zalrerex.sdk.http.okhttp.interceptor.RetryAndChangeIpInterceptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit of the viewer API: the base address goes through ServerSetting, the client
 * carries the network check, the host-switching retry and the load-error statistics, and typed
 * bodies are read with Gson.
 */
public class RetrofitGenerator {
    private static List<List<String>> hostGroup;

    public static void setHostGroup(List<List<String>> group) {
        hostGroup = group;
    }

    public static Retrofit getRetrofit(Context context, String baseUrl, String proxyHost, int proxyPort) {
        boolean isProxy = !TextUtils.isEmpty(proxyHost) && proxyPort > 0;
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new NetworkMonitorInterceptor(context, isProxy))
                .addInterceptor(new RetryAndChangeIpInterceptor(hostGroup))
                .addInterceptor(new LoadErrorStatisticalInterceptor());
        if (isProxy) {
            client.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort)));
        }
        String url = ServerSetting.url(baseUrl);
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client.build())
                .addConverterFactory(new GsonBodyConverterFactory(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Reads response bodies of any type other than ResponseBody / Void with Gson. */
    static final class GsonBodyConverterFactory extends Converter.Factory {
        private final Gson gson;

        GsonBodyConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type == ResponseBody.class || type == Void.class) {
                return null;
            }
            return (Converter<ResponseBody, Object>) body -> {
                try {
                    return gson.fromJson(body.charStream(), type);
                } finally {
                    body.close();
                }
            };
        }
    }
}
