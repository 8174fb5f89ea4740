/*
 * Retrofit POST endpoints for courseware; each sends a caller-built request body and emits the raw
 * response text, leaving JSON parsing to the subscriber.
 */
package com.renrarix.android.eduonline.courseware.vm.http;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description 资源接口
 */

public interface CoursewareApi {
    //创建资源
    @POST("courseware/v1/mobile/addCourseware")
    Observable<String> addCourseware(@Body RequestBody file);

    @POST("courseware/v1/mobile/addFile")
    Observable<String> addFile(@Body RequestBody file);

    @POST("courseware/v1/mobile/getCoursewares")
    Observable<String> getCoursewares(@Body RequestBody file);

    /**
     * VMCourseware discards both the result and any error of this call.
     */
    @POST("courseware/v1/mobile/updateCoursewareStatus")
    Observable<String> updateCoursewareStatus(@Body RequestBody file);

}
