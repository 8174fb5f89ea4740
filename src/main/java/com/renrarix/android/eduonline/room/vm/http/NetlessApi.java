package com.renrarix.android.eduonline.room.vm.http;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 课件转换接口
 */
public interface NetlessApi {

    /**
     * 课件转换
     *
     * @param roomToken   房令牌
     * @param requestBody 请求体
     * @return Observable
     */
    @POST("services/conversion/tasks")
    Observable<String> convertCourseware(@Header("roomToken") String roomToken, @Body RequestBody requestBody);

    /**
     * 获取课件转换进度
     *
     * @param roomToken   房令牌
     * @param taskUuid    课件转换uuid
     * @param serviceType 课件转换类型
     * @return Observable
     */
    @GET("services/conversion/tasks/{taskUUID}/progress")
    Observable<String> getConvertProgress(@Header("roomToken") String roomToken, @Path("taskUUID") String taskUuid, @Query("serviceType") String serviceType);
}
