/*
 * Declares the Retrofit endpoints for course actions. Each method POSTs a body the caller has
 * already built to a path under course/v1/mobile. It returns the raw response text as a String,
 * which callers such as VMCourse parse into ResponseData through HttpParserJsonFuction.
 */
package com.renrarix.android.eduonline.course.vm.http;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CourseApi
{
    /**
     * VMCourse sends a token and page index here, and a token and id to the other calls it makes.
     */
    @POST("course/v1/mobile/getFutureCourses")
    Observable<String> getFutureCourses(@Body RequestBody body);

    @POST("course/v1/mobile/getEnterCourseInfo")
    Observable<String> getEnterCourseInfo(@Body RequestBody body);

    @POST("course/v1/mobile/getCourseMembers")
    Observable<String> getCourseMembers(@Body RequestBody body);

    @POST("course/v1/mobile/startCourse")
    Observable<String> startCourse(@Body RequestBody body);

    @POST("course/v1/mobile/stopCourse")
    Observable<String> stopCourse(@Body RequestBody body);

    @POST("course/v1/mobile/getCoursePackageCourses")
    Observable<String> getCoursePackageCourses(@Body RequestBody body);

    @POST("course/v1/mobile/getCourseOnlineMembers")
    Observable<String> getCourseOnlineMembers(@Body RequestBody body);
}
