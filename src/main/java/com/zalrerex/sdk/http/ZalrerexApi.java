package com.zalrerex.sdk.http;

import com.zalrerex.sdk.module.NetWorkEntity;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The live service's HTTP API as the viewer SDK calls it.
 */
public interface ZalrerexApi {

    @GET("live/accessAuth")
    Observable<ResponseBody> getTokenWithAccessKey(@Query("accessKey") String accessKey);

    @GET("live/init")
    Observable<ResponseBody> initLive(@Query("access_token") String token);

    @GET("live/command")
    Observable<ResponseBody> getCommand(@Query("access_token") String token, @Query("page") int page);

    @FormUrlEncoded
    @POST("live/interaction")
    Observable<ResponseBody> interaction(@retrofit2.http.Field("action") String action, @retrofit2.http.Field("content") String content,
                                         @retrofit2.http.Field("access_token") String token);

    @FormUrlEncoded
    @POST("live/sign")
    Observable<ResponseBody> sign(@retrofit2.http.Field("access_token") String token, @retrofit2.http.Field("action") String action,
                                  @retrofit2.http.Field("signId") String signId);

    @GET("live/questions")
    Observable<ResponseBody> getQuestionList(@Query("access_token") String token);

    @FormUrlEncoded
    @POST("live/flower")
    Observable<ResponseBody> sendFlower(@retrofit2.http.Field("action") String action, @retrofit2.http.Field("access_token") String token);

    @FormUrlEncoded
    @POST("live/vote")
    Observable<ResponseBody> vote(@retrofit2.http.Field("access_token") String token, @retrofit2.http.Field("action") String action,
                                  @retrofit2.http.Field("content") String content, @retrofit2.http.Field("uid") String uid);

    @GET("live/operators")
    Observable<NetWorkEntity> getOperators(@Query("action") String action, @Query("access_token") String token,
                                           @Query("type") int type, @Query("uid") String uid);

    @GET("live/operators")
    Observable<ResponseBody> setOperator(@Query("action") String action, @Query("access_token") String token,
                                         @Query("uid") String uid, @Query("ext") String ext);

    @GET("playback/init")
    Observable<ResponseBody> initPlayback(@Query("access_token") String token, @Query("key") String key);

    @GET("playback/init")
    Observable<ResponseBody> initPlayback(@Query("access_token") String token, @Query("key") String key, @Query("progress") int progress);

    @GET("playback/data")
    Observable<ResponseBody> playbackData(@Query("roomId") String roomId, @Query("access_token") String token);

    @GET
    Observable<ResponseBody> getRxRequest(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ResponseBody> getRxRequest(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postRxRequest(@Url String url, @FieldMap Map<String, String> params);

    @GET
    Observable<Response<Void>> getRxRequestNoBody(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<Response<Void>> postRequestNoBody(@Url String url, @FieldMap Map<String, String> params);

    @POST
    Observable<Response<Void>> postRequestNoBody(@Url String url, @Body RequestBody body);

    @GET("playback/questions")
    Observable<ResponseBody> getPlaybackQuestionList(@Query("callback") String callback, @Query("videoId") String videoId,
                                                     @Query("offset") int offset, @Query("rows") int rows);

    @GET("live/event")
    Observable<ResponseBody> getLiveEvent(@Query("roomId") String roomId, @Query("access_token") String token, @Query("index") int index);

    @FormUrlEncoded
    @POST("live/cmd")
    Observable<ResponseBody> postCmd(@retrofit2.http.Field("action") String action, @retrofit2.http.Field(value = "data", encoded = true) String data,
                                     @retrofit2.http.Field("access_token") String token);

    @GET("live/rtc/init")
    Observable<ResponseBody> initRtc(@Query("access_token") String token, @Query("uid") String uid);

    @FormUrlEncoded
    @POST("live/platform")
    Observable<ResponseBody> platformOpration(@retrofit2.http.Field("access_token") String token, @retrofit2.http.Field("event") String event);

    @FormUrlEncoded
    @POST("live/platform")
    Observable<ResponseBody> platformOpration(@retrofit2.http.Field("access_token") String token, @retrofit2.http.Field("event") String event,
                                              @retrofit2.http.Field("delay") int delay);

    @FormUrlEncoded
    @POST("live/score")
    Observable<ResponseBody> sendScore(@retrofit2.http.Field("uid") String uid, @retrofit2.http.Field("score") int score,
                                       @retrofit2.http.Field("dimension") int dimension, @retrofit2.http.Field("pos") int pos,
                                       @retrofit2.http.Field("tag") String tag);
}
