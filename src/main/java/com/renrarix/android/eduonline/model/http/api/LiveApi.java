/*
 * Retrofit service for live broadcast, course package, subscription, recommendation and
 * watch-record endpoints. Each method POSTs a RequestBody and emits the raw String response
 * through an Observable. Subscribe, unsubscribe and lookup calls come in teacher and package pairs
 * that share the subscribe path prefix.
 */
package com.renrarix.android.eduonline.model.http.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LiveApi {

    @POST("v1/api/tutor/course/open/getLiveInfo")
    Observable<String> getLiveInfo(@Body RequestBody request);

    @POST("v1/api/tutor/course/open/getTeacherCourseInfo")
    Observable<String> getTeacherCourseInfo(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/tutor/course/open/getCoursePackage")
    Observable<String> getCoursePackage(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/tutor/course/open/selectBroadcastLive")
    Observable<String> selectBroadcastLive(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/tutor/course/open/selectCoursePackage")
    Observable<String> selectCoursePackage(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/subscribe/subscribeTeacher")
    Observable<String> subscribeTeacher(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/subscribe/subscribePackage")
    Observable<String> subscribePackage(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/subscribe/unsubscribeTeacher")
    Observable<String> unsubscribeTeacher(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/subscribe/unsubscribePackage")
    Observable<String> unsubscribePackage(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/subscribe/findTeacherSubscribed")
    Observable<String> findTeacherSubscribed(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/subscribe/findPackageSubscribed")
    Observable<String> findPackageSubscribed(@Query("token") String token, @Body RequestBody request);

    /**
     * The only path here without a version prefix; it resolves against the Retrofit base URL like
     * the others.
     */
    @POST("api/common/selectRecommend")
    Observable<String> selectRecommend(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/tutor/course/saveWatchRecord")
    Observable<String> saveWatchRecord(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/tutor/course/selectWatchRecord")
    Observable<String> selectWatchRecord(@Query("token") String token, @Body RequestBody request);
}
