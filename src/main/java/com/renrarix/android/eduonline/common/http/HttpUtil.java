/*
 * Static helpers for the HTTP layer: building Retrofit service proxies over OkHttp, wrapping
 * objects as JSON or file multipart bodies, parsing the server's JSON envelope into ResponseData
 * and mapping failures to codes. Code 0 means success, -1 means unreadable data
 * (ServerDataException) and -2 means any other failure. onHttpError toasts a fixed message for -1
 * and -2 and the server's own message for any other non-zero code.
 */
package com.renrarix.android.eduonline.common.http;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import library.androidbase.app.ToastUtil;
import library.androidbase.util.android.LogUtil;
import com.base.java.FileUtil;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpUtil
{
    /**
     * Passed through ServerSetting.url before use.
     */
    private static final String BASE_URL = "https://app-server.example:8143/service/";

    public static <T> T getNetlessApiObject(final Class<T> service)
    {
        return getApiObject(service, null, ServerSetting.url("https://cloudcapiv4.herewhite.com/"));
    }

    public static <T> T getApiObject(final Class<T> service)
    {
        return getApiObject(service, null);
    }

    public static <T> T getApiObject(final Class<T> service, final Interceptor interceptor)
    {
        return getApiObject(service, interceptor, ServerSetting.url(BASE_URL));
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit instance, so callers that keep the returned
     * proxy avoid repeating this setup.
     */
    public static <T> T getApiObject(final Class<T> service, final Interceptor interceptor, String baseUrl)
    {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (interceptor != null)
        {
            builder.addInterceptor(interceptor);
        }


        // Only HTTP/1.1 is offered, and connections retry on failure with a 15-second connect
        // timeout; read and write timeouts are not set here.
        OkHttpClient client = builder.retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.create())
                .client(client)
                .build();

        return retrofit.create(service);
    }

    public static RequestBody getRequestBody(Object object)
    {
        // Serialised with fastjson and sent with a UTF-8 JSON content type.
        String jsonString = JSON.toJSONString(object);
        LogUtil.e("jsonString", jsonString);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        return requestBody;
    }

    /**
     * 通过文件路径获取文件的multipartBodys
     */
    public static List<MultipartBody.Part> getFileMultipartBodys(String url)
    {
        try
        {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            File file = FileUtil.createFile(url);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The file name is URL-encoded in UTF-8 so that non-ASCII names survive in the part
            // header; the form field is named "file".
            builder.addFormDataPart("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
            // Only the parts are returned, so callers attach them as multipart parts rather than
            // as a whole body.
            List<MultipartBody.Part> parts = builder.build().parts();
            return parts;
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        // Returns null when file creation or name encoding throws IOException, so callers must
        // check the result.
        return null;
    }


    /**
     * 解析返回的json数据，转化成相应的数据POJO,泛型
     *
     * @param <D>          数据类
     * @return 返回的原始数据
     */
    public static <R extends BaseRequestData, D> ResponseData<R, D> parseResponseData(Class<D> dClass, String responseJson) throws ServerDataException
    {
        try
        {
            // The envelope is parsed first, and the datas string is turned into a list of dClass
            // only when the code is 0; on error codes the list is not set here.
            ResponseData<R, D> response = JSON.parseObject(responseJson, ResponseData.class);
            if (response.getCode() == 0)
            {
                List<D> datas = JSON.parseArray(response.getDatas(), dClass);
                response.setList(datas);
            }
            return response;
        } catch (Exception e)
        {
            // Any exception, including a NullPointerException from unparseable input, becomes
            // ServerDataException carrying the cause's own cause, which may be null.
            throw new ServerDataException(e.getCause());
        }

    }

    /**
     * 服务端出错
     */
    public static <D> ResponseData<BaseRequestData, D> parseError(Class<D> dClass, BaseRequestData d, Throwable responseThrowable)
    {
        ResponseData<BaseRequestData, D> response = new ResponseData<>();
        response.setRequestData(d);
        // ServerDataException maps to -1; anything else, such as a network timeout, maps to -2.
        if (responseThrowable instanceof ServerDataException)
        {
            response.setCode(-1);
        } else
        {
            response.setCode(-2);
        }
        return response;
    }

    /**
     * http请求出错提示
     */
    public static void onHttpError(Context context, ResponseData responseData)
    {
        // Code 0 shows nothing.
        if (responseData.getCode() == -2)
        {
            ToastUtil.showToast(context, R.string.service_no_response_please_check_network_connect_status);
        } else if (responseData.getCode() == -1)
        {
            ToastUtil.showToast(context, R.string.service_data_exception_please_wait_and_retry);
        } else if (responseData.getCode() != 0)
        {
            ToastUtil.showToast(context, responseData.getMessage());
        }
    }

    public static String getMobileType()
    {
        // Spaces are removed, so brand "Brand" with model "Model X" gives "Brand_ModelX".
        String type = Build.BRAND + "_" + Build.MODEL;
        type = type.replace(" ", "");
        return type;
    }

    public static String getSysVersion()
    {
        // Release "10" gives "Android10".
        String version = "Android" + Build.VERSION.RELEASE;
        version = version.replace(" ", "");
        return version;
    }
}
