package com.zalrerex.cloudlivepublish.http;

import com.zalrerex.cloudlivepublish.model.bean.BaseStatus;
import com.zalrerex.cloudlivepublish.model.gson.CoverProgressGson;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The live service's HTTP API as the push SDK calls it. The teacher's token is added to every
 * request by ApiService's client.
 */
public interface CloudLiveApi {

    @FormUrlEncoded
    @POST("cloudlive/login")
    Observable<ResponseBody> login(@Field("account") String account, @Field("password") String password, @Field("mac") String mac);

    @FormUrlEncoded
    @POST("cloudlive/logout")
    Observable<ResponseBody> logout(@Field("mac") String mac);

    @FormUrlEncoded
    @POST("cloudlive/course/add")
    Observable<ResponseBody> addCourse(@Field("title") String title, @Field("subtitle") String subtitle,
                                       @Field("teacher") String teacher, @Field("audit") int audit);

    @GET("cloudlive/course/list")
    Observable<ResponseBody> loadCourseList();

    @GET("cloudlive/course/allowLive")
    Observable<ResponseBody> checkAllowedToLive();

    @GET("cloudlive/course/init")
    Observable<ResponseBody> initCourse(@Query("courseId") String courseId);

    @FormUrlEncoded
    @POST("cloudlive/course/heartbeat")
    Call<ResponseBody> sendHeartbeat(@Field("sid") String sid, @Field("progress") float progress);

    @GET("cloudlive/live/init")
    Observable<ResponseBody> initLive(@Query("params") String params);

    @FormUrlEncoded
    @POST("cloudlive/live/cmd")
    Observable<ResponseBody> postCmd(@Field("cmd") String cmd);

    @FormUrlEncoded
    @POST("cloudlive/live/rtcCmd")
    Observable<ResponseBody> postRtcCmd(@Field("cmd") String cmd);

    @GET("cloudlive/live/commands")
    Call<ResponseBody> getCommand(@Query("pid") int pid);

    @FormUrlEncoded
    @POST("cloudlive/live/rtc")
    Observable<ResponseBody> sendRtcOprator(@Field("command") String command, @Field("xid") String xid, @Field("type") Integer type);

    @POST("cloudlive/live/pushLog")
    Call<BaseStatus> sendPushLog(@retrofit2.http.Body Map<String, Object> info);

    @GET("cloudlive/document/list")
    Call<ResponseBody> loadDocumentList(@Query("courseId") String courseId, @Query("type") int type);

    @GET("cloudlive/document/detail")
    Call<ResponseBody> loadDocument(@Query("docId") String docId);

    @FormUrlEncoded
    @POST("cloudlive/document/uploadUrl")
    Observable<ResponseBody> getUploadFileUrl(@Field("docName") String docName, @Field("files[]") List<String> files);

    @GET("cloudlive/document/convertProgress")
    Observable<List<CoverProgressGson>> getDocumentCovertProgress(@Query("time") long time, @Query("ids[]") List<String> ids);

    @GET("cloudlive/vod/uploadServer")
    Observable<ResponseBody> getUploadVodResUrl(@Query("liveId") String liveId);

    @GET
    Call<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Observable<ResponseBody> getRx(@Url String url);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postRx(@Url String url, @FieldMap Map<String, String> params);

    @Multipart
    @POST
    Observable<ResponseBody> upload(@Url String url, @Part MultipartBody.Part file);
}
