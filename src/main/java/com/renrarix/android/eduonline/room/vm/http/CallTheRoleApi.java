package com.renrarix.android.eduonline.room.vm.http;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 抽签接口
 */
public interface CallTheRoleApi {

    /**
     * 抽签
     *
     * @param requestBody 请求体
     * @return Observable
     */
    @POST("callTheRole/v1/mobile/callTheRole")
    Observable<String> callTheRole(@Body RequestBody requestBody);

    /**
     * 签到
     *
     * @param requestBody 请求体
     * @return Observable
     */
    @POST("callTheRole/v1/mobile/clockIn")
    Observable<String> clockIn(@Body RequestBody requestBody);

    /**
     * 获取课堂未结束的签到和抽签信息
     *
     * @param requestBody 请求体
     * @return Observable
     */
    @POST("callTheRole/v1/mobile/getCallTheRoles")
    Observable<String> getCallTheRoles(@Body RequestBody requestBody);

    /**
     * 学生获取自己的抽签结果
     *
     * @param requestBody 请求体
     * @return Observable
     */
    @POST("callTheRole/v1/mobile/getCallTheRole")
    Observable<String> getCallTheRole(@Body RequestBody requestBody);

    /**
     * 获取签到和抽签信息
     *
     * @param requestBody 请求体
     * @return Observable
     */
    @POST("callTheRole/v1/mobile/getCallTheRoleStatistics")
    Observable<String> getCallTheRoleStatistics(@Body RequestBody requestBody);

}
