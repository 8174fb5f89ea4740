/*
 * Runs one HTTP request as a task and fills its HttpResponse stage by stage. taskExecute attaches
 * the request, checks connectivity, fetches the body with OkHttp or HttpURLConnection as the
 * request chooses, parses it, and saves data when the business result is a success. Each of these
 * stages runs only while the task error is still NONE and the inherited interrupt flag is unset,
 * so the first failure records a TaskError and the later stages skip. Callbacks on the response
 * are notified at the end in every case, after errors or interrupts too. Both fetchers build
 * similar headers from HttpRequest and throw IOException for a status they reject.
 */
package util.http;

import android.content.Context;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import util.base.BaseTask;
import util.base.IOUtil;
import library.androidbase.util.android.LogUtil;
import library.androidbase.util.android.MobilePhoneUtil;
import library.androidbase.util.java.StringUtil;

/**
 * 网络数据访问任务，是一个模板方法模式，子方法处理各自业务逻辑
 */
public class HttpTask extends BaseTask {

    /**
     * Used for the connectivity check and passed to saveDataToDB.
     */
    private Context context;
    private HttpRequest httpRequest;
    private HttpResponse httpResponse;

    public HttpRequest getHttpRequest() {
        return httpRequest;
    }

    public HttpResponse getHttpResponse() {
        return httpResponse;
    }

    /**
     * The same HttpResponse is later handed to every callback through getHttpResponse, so it
     * carries the request's whole outcome.
     */
    public HttpTask(Context context, HttpRequest httpRequest,
                    HttpResponse httpResponse) {
        this.context = context;
        this.httpRequest = httpRequest;
        this.httpResponse = httpResponse;
    }

    @Override
    protected void taskExecute() {
        // 设置HTTPRequest，在网络访问等方法中使用
        httpResponse.setHttpRequest(httpRequest);
        // 网络不通，记录异常，跳过访问和解析
        if (!MobilePhoneUtil.isNetworkAvailable(context)) {
            // Records NETWORK_NOT_OPEN, which also sets the message from errsMsg index 0, so the
            // fetch and parse blocks below are skipped.
            httpResponse.setTaskError(HttpResponse.TaskError.NETWORK_NOT_OPEN);
        }
        // Stays empty when the fetch is skipped, interrupted or fails.
        String httpResponseText = "";
        if (httpResponse.getTaskError() == HttpResponse.TaskError.NONE) {
            try {
                if (!interrupt) {
                    LogUtil.e("url", httpRequest.getFullUrl());
                    // isOkHttp picks the client; both return the body text or throw, and the
                    // catches below turn each exception type into a TaskError.
                    if(httpRequest.isOkHttp()){
                        httpResponseText = getHttpResponseStringForOKHttp();
                    }else{
                        httpResponseText = getHttpResponseString();
                    }
                    LogUtil.e("response", httpResponseText + "");
                }
            } catch (IOException ioException) {
                // Any IOException lands here, including the ones both fetchers throw for a status
                // they reject, and is reported as SERVER_NO_RESPONSE.
                httpResponse.setTaskError(HttpResponse.TaskError.SERVER_NO_RESPONSE);
                ioException.printStackTrace();
            } catch (HttpClientException httpClientException) {
                httpResponse.setTaskError(HttpResponse.TaskError.CLIENT_EXCEPTION);
                httpClientException.printStackTrace();
            } catch (HttpServerException httpServerException) {
                httpResponse.setTaskError(HttpResponse.TaskError.SEVER_EXCEPTION);
                httpServerException.printStackTrace();
            }
        }
        // 网络访问正常，解析结果
        if (httpResponse.getTaskError() == HttpResponse.TaskError.NONE) {
            try {
                if (!interrupt) {
                    httpResponse.parseResult(httpResponseText);
                }
            } catch (Exception e) {
                // Any failure while creating or parsing the entities, such as a class without an
                // accessible no-argument constructor or malformed text, becomes
                // SERVER_DATA_EXCEPTION.
                httpResponse.setTaskError(HttpResponse.TaskError.SERVER_DATA_EXCEPTION);
                e.printStackTrace();
            }
        }
        try {
            // 网络访问正常且业务成功，保存数据
            if (!interrupt && httpResponse.getTaskError() == HttpResponse.TaskError.NONE && httpResponse.getBaseEntity().isSuccess()) {
                httpResponse.saveDataToDB(context, this);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        // 说网络任务结束，内容各自处理
        httpResponse.callback(this);
    }

    private String getHttpResponseStringForOKHttp() throws IOException, HttpClientException, HttpServerException {

        // Only Connection and Accept are always sent; every other header is added only when its
        // HttpRequest value is non-empty.
        Request.Builder builder = new Request.Builder();
        builder.url(httpRequest.getRequestUrl());

        builder.addHeader("Connection", httpRequest.getConnection());
        builder.addHeader("Accept", httpRequest.getAccept());
        if (!StringUtil.isEmpty(httpRequest.getAcceptCharset())) {
            builder.addHeader("Accept-Charset", httpRequest.getAcceptCharset());
        }
        if (!StringUtil.isEmpty(httpRequest.getAcceptEncoding())) {
            builder.addHeader("Accept-Encoding",httpRequest.getAcceptEncoding());
        }
        if (!StringUtil.isEmpty(httpRequest.getAcceptLanguage())) {
            builder.addHeader("Accept-Language",httpRequest.getAcceptLanguage());
        }
        if (!StringUtil.isEmpty(httpRequest.getAuthorization())) {
            builder.addHeader("Authorization", httpRequest.getAuthorization());
        }
        if (!StringUtil.isEmpty(httpRequest.getUserAgent())) {
            builder.addHeader("UserAgent", httpRequest.getUserAgent());
        }
        if (!StringUtil.isEmpty(httpRequest.getContentEncoding())) {
            builder.addHeader("Content-Encoding", httpRequest.getContentEncoding());
        }
        if (!StringUtil.isEmpty(httpRequest.getContentLanguage())) {
            builder.addHeader("Content-Language", httpRequest.getContentLanguage());
        }
        if (!StringUtil.isEmpty(httpRequest.getContentType())) {
            builder.addHeader("Content-Type", httpRequest.getContentType());
        }

        OkHttpClient client = new OkHttpClient();
        // Timeouts from HttpRequest are read as milliseconds, matching the HttpURLConnection
        // setters in getHttpResponseString.
        client.setConnectTimeout(httpRequest.getConnectTimeout(), TimeUnit.MILLISECONDS);
        client.setReadTimeout(httpRequest.getReadTimeout(), TimeUnit.MILLISECONDS);
        client.setFollowRedirects(httpRequest.isRedirect());

        // Any method other than POST is sent as GET on this path, whereas getHttpResponseString
        // passes the method name through.
        if(httpRequest.getHttpMethod() == HttpRequest.HttpMethod.POST){
            String paramText = httpRequest.getParamsText();

            // HttpRequestJ sends the params text as JSON. Other requests send the same text
            // labelled with their own content type.
            if(httpRequest instanceof HttpRequestJ) {
                // HttpRequestJ bodies always carry the fixed JSON media type with UTF-8, whatever
                // getContentType returns.
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                File file = new File("");
                RequestBody body = RequestBody.create(JSON, file);
                body = RequestBody.create(JSON, paramText);
                builder.post(body);
            }else{
                MediaType JSON = MediaType.parse(httpRequest.getContentType());
                // OkHttp encodes paramText in the charset named by the media type, or in UTF-8
                // when none is named.
                RequestBody body = RequestBody.create(JSON, paramText);
                builder.post(body);
            }
        }else{
            builder.get();
        }
        Request request = builder.build();
        Response response = client.newCall(request).execute();
        // isSuccessful accepts any 2xx code, such as 204, while getHttpResponseString accepts only
        // 200; anything else becomes SERVER_NO_RESPONSE through the IOException catch.
        if (!response.isSuccessful()) throw new IOException();
        // Reads the whole body into memory and decodes it with the response's declared charset,
        // UTF-8 when none is given.
        String ss = response.body().string();
        return ss;
    }

    private String getHttpResponseString() throws IOException,
            HttpClientException, HttpServerException {
        URL url = new URL(httpRequest.getRequestUrl());
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // 设置请求的方式
        String httpMethod = HttpRequest.HttpMethod.getMethod(httpRequest.getHttpMethod());
        conn.setRequestMethod(httpMethod);
        conn.setDoInput(true);
        // Output is enabled only for POST, so that the body can be written after connect.
        conn.setDoOutput(HttpRequest.HttpMethod.getMethod(
                HttpRequest.HttpMethod.POST)
                .equals(httpMethod));
        conn.setRequestProperty("UseCaches", "" + httpRequest.isUseCaches());
        conn.setRequestProperty("Connection", "" + httpRequest.getConnection());
        conn.setRequestProperty("Accept", "" + httpRequest.getAccept());
        if (!StringUtil.isEmpty(httpRequest.getAcceptCharset())) {
            conn.setRequestProperty("Accept-Charset", ""+ httpRequest.getAcceptCharset());
        }
        if (!StringUtil.isEmpty(httpRequest.getAcceptEncoding())) {
            conn.setRequestProperty("Accept-Encoding","" + httpRequest.getAcceptEncoding());
        }
        if (!StringUtil.isEmpty(httpRequest.getAcceptLanguage())) {
            conn.setRequestProperty("Accept-Language",""+ httpRequest.getAcceptLanguage());
        }

        if (!StringUtil.isEmpty(httpRequest.getAuthorization())) {
            conn.setRequestProperty("Authorization", "" + httpRequest.getAuthorization());
        }
        if (!StringUtil.isEmpty(httpRequest.getUserAgent())) {
            conn.setRequestProperty("UserAgent", "" + httpRequest.getUserAgent());
        }
        if (!StringUtil.isEmpty(httpRequest.getContentEncoding())) {
            conn.setRequestProperty("Content-Encoding", "" + httpRequest.getContentEncoding());
        }
        if (!StringUtil.isEmpty(httpRequest.getContentLanguage())) {
            conn.setRequestProperty("Content-Language", "" + httpRequest.getContentLanguage());
        }
        // Content-Length is sent for every method, GET included, from the request's own value.
        conn.setRequestProperty("Content-Length", ""+ httpRequest.getContentLength());
        if (!StringUtil.isEmpty(httpRequest.getContentType())) {
            conn.setRequestProperty("Content-Type", "" + httpRequest.getContentType());
        }

        // Both values are in milliseconds, and 0 means no timeout for HttpURLConnection.
        conn.setConnectTimeout(httpRequest.getConnectTimeout());
        conn.setReadTimeout(httpRequest.getReadTimeout());
        conn.setInstanceFollowRedirects(httpRequest.isRedirect());
        conn.connect();
        // The body is written after connect and before getResponseCode, which completes the
        // request and waits for the status.
        if (httpRequest.getHttpMethod() == HttpRequest.HttpMethod.POST) {
            httpRequest.write(conn.getOutputStream());
        }
        int resultCode = conn.getResponseCode();
        // Only exactly 200 is accepted; 201, or 302 with redirects off, throws IOException.
        if (HttpURLConnection.HTTP_OK == resultCode) {
            InputStream is = conn.getInputStream();
            // Decoded as UTF-8 whatever charset the server declares.
            return IOUtil.getStringByInputStream(is, "UTF-8");
        } else {
            throw new IOException();
        }
    }

}
