/*
 * Declares the app's Retrofit endpoints. The POST calls send a caller-built request body and emit
 * the raw response as a String through an RxJava Observable. download takes a full address through
 * @Url and, because it is @Streaming, yields the body without buffering it in memory.
 */
package com.renrarix.android.eduonline.app.vm.http;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AppApi {


    /**
     * 获取应用版本info
     */
    @POST("app/v1/mobile/getVersion")
    Observable<String> getVersion(@Body RequestBody requestBody);

    /**
     * 获取验证码
     */
    @POST("app/v1/mobile/getVerificationCode")
    Observable<String> getVerificationCode(@Body RequestBody requestBody);

    /**
     * 以流的方式下载文件
     */
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String fileUrl);

    /**
     * 获取文件上传凭证
     */
    @POST("app/v1/mobile/getQNUploadToken")
    Observable<String> getQNUploadToken(@Body RequestBody requestBody);

    /**
     * 意见反馈
     */
    @POST("app/v1/mobile/feedback")
    Observable<String> feedback(@Body RequestBody requestBody);
}
