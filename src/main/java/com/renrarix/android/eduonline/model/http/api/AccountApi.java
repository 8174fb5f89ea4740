/*
 * Retrofit service for account endpoints: each method POSTs a caller-built RequestBody to a
 * relative path and emits the raw response body as a String through an RxJava Observable, so
 * parsing is left to the caller. Login, register and feedback add the query parameters plat,
 * mobile_type, sys_version and app_version. Most other calls carry a token query parameter, while
 * getVerifyCode and resetPassword send only the body.
 */
package com.renrarix.android.eduonline.model.http.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountApi {

    @POST("v1/api/client/login")
    Observable<String> login(@Query("plat") String plat, @Query("mobile_type") String mobileType, @Query("sys_version") String sysVersion, @Query("app_version") String appVersion, @Body RequestBody request);

    @POST("v1/api/client/register")
    Observable<String> register(@Query("plat") String plat, @Query("mobile_type") String mobileType, @Query("sys_version") String sysVersion, @Query("app_version") String appVersion, @Body RequestBody request);

    @POST("v1/api/client/getVerifyCode")
    Observable<String> getVerifyCode(@Body RequestBody request);

    @POST("v1/api/client/resetPassword")
    Observable<String> resetPassword(@Body RequestBody request);

    @POST("v1/api/client/logout")
    Observable<String> logout(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/system/feedback")
    Observable<String> feedback(@Query("plat") String plat, @Query("mobile_type") String mobileType, @Query("sys_version") String sysVersion, @Query("app_version") String appVersion, @Body RequestBody request);

    @POST("v1/api/pair/findPairClientList")
    Observable<String> findPairClientList(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/teacher/updateTeacher")
    Observable<String> updateTeacher(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/student/updateStudent")
    Observable<String> updateStudent(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/teacher/deleteStudentPair")
    Observable<String> deleteStudentPair(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/teacher/saveStudentPair")
    Observable<String> saveStudentPair(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/teacher/selectOwnCoursePackage")
    Observable<String> selectOwnCoursePackage(@Query("token") String token, @Body RequestBody request);
}
