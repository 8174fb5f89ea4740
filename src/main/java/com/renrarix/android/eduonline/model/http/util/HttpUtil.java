package com.renrarix.android.eduonline.model.http.util;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.common.http.JsonConverterFactory;
import com.renrarix.android.eduonline.vm.app.entity.QNTokenEntity;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 接口请求与返回数据解析：返回的json为 {"code":1,"msg":"...","data":...}，data为对象或数组
 */
public class HttpUtil {

    private static final String BASE_URL = "https://app.example:8443/";

    public static <T> T getApiObject(Class<T> service) {
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerSetting.url(BASE_URL))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.create())
                .client(client)
                .build();

        return retrofit.create(service);
    }

    public static RequestBody getRequestBody(Object object) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(object));
    }

    /**
     * 解析data为对象的返回数据
     */
    public static <T, R> ResponseData<T, R> parseEntity(Class<T> clazz, String response) {
        JSONObject json = JSON.parseObject(response);
        ResponseData<T, R> data = parseHead(json);
        if (data.getCode() == 1 && json.get("data") != null) {
            data.setT(json.getObject("data", clazz));
        } else if (data.getCode() != 1) {
            data.setT(newEntity(clazz));
        }
        return data;
    }

    /**
     * 解析data为数组的返回数据
     */
    public static <T, R> ResponseData<T, R> parseArrayEntity(Class<T> clazz, String response) {
        JSONObject json = JSON.parseObject(response);
        ResponseData<T, R> data = parseHead(json);
        if (data.getCode() == 1) {
            data.setList(json.getJSONArray("data") != null ? json.getJSONArray("data").toJavaList(clazz) : new ArrayList<T>());
        }
        return data;
    }

    private static <T, R> ResponseData<T, R> parseHead(JSONObject json) {
        ResponseData<T, R> data = new ResponseData<>();
        data.setCode(json.getIntValue("code"));
        data.setMsg(json.getString("msg"));
        return data;
    }

    /**
     * 请求失败：数据无法解析为-1，其他（如网络不通）为-2；对象数据为一个空对象（与服务端返回失败时一样），以便调用者附上信息
     */
    public static <T, R> ResponseData<T, R> parseError(Class<T> clazz, Throwable throwable) {
        ResponseData<T, R> data = new ResponseData<>();
        data.setCode(throwable instanceof IOException || throwable instanceof retrofit2.HttpException ? -2 : -1);
        data.setT(newEntity(clazz));
        return data;
    }

    private static <T> T newEntity(Class<T> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // String and the entities have a no-argument constructor
            return null;
        }
    }

    public static String getMobileType() {
        return (Build.BRAND + "_" + Build.MODEL).replace(" ", "");
    }

    public static String getSysSersion() {
        return ("Android" + Build.VERSION.RELEASE).replace(" ", "");
    }

    /**
     * 七牛表单上传：token、key与文件
     */
    public static List<MultipartBody.Part> getQNUploadMultipartBodys(String path, QNTokenEntity qnTokenEntity) throws IOException {
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", qnTokenEntity.getToken())
                .addFormDataPart("key", qnTokenEntity.getKey())
                .addFormDataPart("file", URLEncoder.encode(file.getName(), "UTF-8"),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return builder.build().parts();
    }

    /**
     * 课件上传：一个文件
     */
    public static List<MultipartBody.Part> getUploadCoursewareMultipartBodys(String path) {
        File file = new File(path);
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", URLEncoder.encode(file.getName(), "UTF-8"),
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
            return builder.build().parts();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
