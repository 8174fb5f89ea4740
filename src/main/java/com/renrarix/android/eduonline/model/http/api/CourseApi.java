/*
 * Retrofit service for course and courseware endpoints. Every method takes a token query parameter
 * and emits the response body as a String Observable. All methods but the upload POST a single
 * RequestBody. uploadCourseware sends a multipart request built from a list of parts.
 */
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

public interface CourseApi {

    @POST("v1/api/tutor/course/createCourse")
    Observable<String> createCourse(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/tutor/course/updateCourse")
    Observable<String> updateCourse(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/tutor/course/deleteCourse")
    Observable<String> deleteCourse(@Query("token") String token, @Body RequestBody request);

    /**
     * These two list calls use v3 paths, while the rest of this interface uses v1.
     */
    @POST("v3/api/tutor/course/selectReadyCourseList")
    Observable<String> selectReadyCourseList(@Query("token") String token, @Body RequestBody request);

    @POST("v3/api/tutor/course/selectFinishCourseList")
    Observable<String> selectFinishCourseList(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/tutor/course/getCourse")
    Observable<String> getCourse(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/tutor/course/getLookBack")
    Observable<String> getLookBack(@Query("token") String token, @Body RequestBody request);

    @POST("v1/api/tutor/courseware/getAllCourseware")
    Observable<String> getAllCourseware(@Query("token") String token, @Body RequestBody request);

    @Multipart
    @POST("v1/api/tutor/courseware/uploadCourseware")
    Observable<String> uploadCourseware(@Query("token") String token, @Part List<MultipartBody.Part> files);
}
