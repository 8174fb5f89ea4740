package com.renrarix.android.eduonline.model.http.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit endpoints of the app itself: dictionaries, version check and the Qiniu upload; every
 * call returns the raw response body as a String for the caller to parse.
 */
public interface AppApi {

    @POST("v1/api/system/getDictData")
    Observable<String> getDictData(@Body RequestBody request);

    @POST("v1/api/system/showVersion")
    Observable<String> showVersion(@Query("plat") String plat, @Query("mobile_type") String mobileType, @Query("sys_version") String sysVersion, @Query("app_version") String appVersion, @Body RequestBody request);

    @POST("v1/api/system/getUploadToken")
    Observable<String> getUploadToken(@Query("token") String token, @Body RequestBody request);

    /**
     * Form upload to the storage host named by the caller.
     */
    @Multipart
    @POST
    Observable<String> uploadFile(@Url String url, @Part List<MultipartBody.Part> parts);
}
