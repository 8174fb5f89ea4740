/*
 * Single Retrofit endpoint that POSTs a paged request body and emits the course package response
 * as raw text.
 */
package com.renrarix.android.eduonline.course.vm.http;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CoursePackageApi
{
    @POST("coursePackage/v1/mobile/getCoursePackages")
    Observable<String> getCoursePackages(@Body RequestBody body);
}
