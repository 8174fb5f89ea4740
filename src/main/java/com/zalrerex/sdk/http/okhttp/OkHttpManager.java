/*
 * Builds and runs OkHttp GET and POST calls from one shared OkHttpClient.Builder with 10-second
 * connect, read and write timeouts. Each request builds a fresh client from that builder, so
 * setCertificates affects only calls made after it, and setRange is read as each GET is built. GET
 * helpers send the configured user agent, ask for uncompressed bodies and, when range mode is on,
 * resume from a byte offset; they come in callback and blocking forms. A single instance is
 * created lazily through a holder class.
 */
package com.zalrerex.sdk.http.okhttp;

import com.zalrerex.sdk.config.MtConfig;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpManager {
    private final int TIME = 10;
    private OkHttpClient.Builder builder;
    private boolean isRange;

    private OkHttpManager() {
        builder = new OkHttpClient.Builder()
                .connectTimeout(TIME, TimeUnit.SECONDS)
                .readTimeout(TIME, TimeUnit.SECONDS)
                .writeTimeout(TIME, TimeUnit.SECONDS);
    }

    /**
     * The JVM initialises this holder on the first call to getInstance, giving one lazily built
     * instance without explicit locking.
     */
    private static class OkHttpHolder {
        private final static OkHttpManager instance = new OkHttpManager();
    }

    public static OkHttpManager getInstance() {
        return OkHttpHolder.instance;
    }

    /**
     * The boxed Boolean is unboxed on assignment, so passing null throws NullPointerException.
     */
    public void setRange(Boolean isRange) {
        this.isRange = isRange;
    }

    public Call initRequest(String url, long range, Callback callback) {
        // Asking for the identity encoding stops OkHttp from requesting gzip and decompressing
        // transparently, so body lengths and Range offsets refer to the same bytes the server
        // stores.
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .removeHeader("User-Agent")//移除默认userAgent
                .addHeader("User-Agent", MtConfig.userAgent)
                .addHeader("Accept-Encoding", "identity");
        // header replaces any earlier Range value; with range 1024 the request asks for
        // bytes=1024-, everything from offset 1024 to the end.
        if (isRange) requestBuilder.header("Range", "bytes=" + range + "-");
        OkHttpClient okHttpClient = builder.build();
        Call call = okHttpClient.newCall(requestBuilder.build());
        // enqueue runs the call on OkHttp's dispatcher threads and reports to the callback; the
        // returned Call lets the caller cancel it.
        call.enqueue(callback);
        return call;
    }

    public Response initRequest(String url) throws IOException {
        // Offset 0 gives bytes=0- when range mode is on, which is the whole body.
        return initRequest(url, 0L);
    }

    public Response initRequest(String url, long range) throws IOException {
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .removeHeader("User-Agent")//移除默认userAgent
                .addHeader("User-Agent", MtConfig.userAgent)
                .addHeader("Accept-Encoding", "identity");
        if (isRange) requestBuilder.header("Range", "bytes=" + range + "-");
        OkHttpClient okHttpClient = builder.build();
        Call call = okHttpClient.newCall(requestBuilder.build());
        // execute blocks the calling thread until the response headers arrive or an IOException
        // ends the call; the caller must close the Response.
        return call.execute();
    }

    /**
     * Under HTTP If-Range rules, a server whose current validator matches tag answers 206 with the
     * range, here the whole body, and otherwise 200 with the full body. This form ignores isRange
     * and sets no User-Agent or Accept-Encoding.
     */
    public Response initRequest(String url, String tag) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .header("Range", "bytes=0-")
                .header("If-Range", tag)
                .build();
        Call call = builder.build().newCall(request);
        return call.execute();
    }

    public void setCertificates(InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            // Each stream becomes a trusted entry keyed by its position, 0, 1, 2 and so on, and is
            // closed after being read.
            int index = 0;
            for (InputStream certificate : certificates) {
                String key = Integer.toString(index++);
                keyStore.setCertificateEntry(key, certificateFactory.generateCertificate(certificate));

                try {
                    if (certificate != null) certificate.close();
                } catch (IOException e) {
                }
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");

            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The key store started empty, so these trust managers accept only the certificates
            // loaded above.
            trustManagerFactory.init(keyStore);

            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());

            builder.sslSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            // Any failure, such as an unreadable certificate, is printed and the builder keeps its
            // previous socket factory.
            e.printStackTrace();
        }
    }

    public Call initRequest(String url, RequestBody body, Map<String, String> headers, Callback callback) {
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(body);
        // headers replaces every header set on this request builder, so only the map's entries are
        // sent; this form sets no User-Agent.
        if (headers != null && headers.size() > 0) {
            Headers.Builder headBuilder = new Headers.Builder();
            for (String head : headers.keySet()) {
                headBuilder.add(head, headers.get(head));
            }
            Headers headersInfo = headBuilder.build();
            requestBuilder.headers(headersInfo);
        }

        OkHttpClient okHttpClient = builder.build();
        Call call = okHttpClient.newCall(requestBuilder.build());
        call.enqueue(callback);
        return call;
    }
}
