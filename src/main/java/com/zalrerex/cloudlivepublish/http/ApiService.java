package com.zalrerex.cloudlivepublish.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrarix.android.eduonline.ServerSetting;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.bean.BaseStatus;
import com.zalrerex.cloudlivepublish.model.bean.PushLogInfo;
import com.zalrerex.cloudlivepublish.model.bean.UserBean;
import com.zalrerex.cloudlivepublish.model.gson.CoverProgressGson;
import com.zalrerex.sdk.http.BaseObserver;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The push SDK's requests to the live service. Every request carries the logged-in teacher's
 * access token ("access_token"); the service address goes through ServerSetting.
 */
public class ApiService {
    private static final String BASE_URL = "https://cloudlive.api-service.example/";
    private static Context context;
    private static CloudLiveApi api;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static String getBaseUrl() {
        return ServerSetting.url(BASE_URL);
    }

    private static synchronized CloudLiveApi api() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        UserBean user = DataRepository.getUser();
                        String token = user == null ? null : (TextUtils.isEmpty(user.accessToken) ? user.authtoken : user.accessToken);
                        if (TextUtils.isEmpty(token) || request.url().queryParameter("access_token") != null) {
                            return chain.proceed(request);
                        }
                        HttpUrl url = request.url().newBuilder().addQueryParameter("access_token", token).build();
                        return chain.proceed(request.newBuilder().url(url).build());
                    })
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    // callbacks on the main thread, as Retrofit's Android platform delivers them
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                    .addConverterFactory(new GsonConverter())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(CloudLiveApi.class);
        }
        return api;
    }

    public static Observable<ResponseBody> login(String account, String mac) {
        return api().login(account, "", mac);
    }

    public static Observable<ResponseBody> login(String account, String password, String mac) {
        return api().login(account, password, mac);
    }

    public static Observable<ResponseBody> logout(String mac) {
        return api().logout(mac);
    }

    public static Observable<ResponseBody> addCourse(String title, String subtitle, String teacher, int audit) {
        return api().addCourse(title, subtitle, teacher, audit);
    }

    public static Observable<ResponseBody> loadCourseList() {
        return api().loadCourseList();
    }

    public static Observable<ResponseBody> checkAllowedToLive() {
        return api().checkAllowedToLive();
    }

    public static Observable<ResponseBody> initCourse(String cid) {
        return api().initCourse(cid);
    }

    public static Call<ResponseBody> sendHeartbeat(String sid, float progress) {
        return api().sendHeartbeat(sid, progress);
    }

    public static void initLive(String params, BaseObserver<ResponseBody> observer) {
        api().initLive(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static Observable<ResponseBody> postCmd(String cmd) {
        return api().postCmd(cmd);
    }

    public static Observable<ResponseBody> postRtcCmd(String cmd) {
        return api().postRtcCmd(cmd);
    }

    /** The commands drawn on page pid so far; the result goes to callback on the main thread. */
    public static Call<ResponseBody> getCommand(int pid, retrofit2.Callback<ResponseBody> callback) {
        Call<ResponseBody> call = api().getCommand(pid);
        call.enqueue(callback);
        return call;
    }

    public static void sendRtcOprator(String command, String xid, int type, BaseObserver<ResponseBody> observer) {
        api().sendRtcOprator(command, xid, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void sendRtcOprator(String command, String xid, BaseObserver<ResponseBody> observer) {
        api().sendRtcOprator(command, xid, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static Call<BaseStatus> sendPushLog(PushLogInfo info) {
        Gson gson = new Gson();
        Map<String, Object> body = gson.fromJson(gson.toJson(info), new TypeToken<Map<String, Object>>() {
        }.getType());
        return api().sendPushLog(body);
    }

    public static Call<ResponseBody> loadDocumentList(String courseId, int type) {
        return api().loadDocumentList(courseId, type);
    }

    public static Call<ResponseBody> loadDocument(String docId) {
        return api().loadDocument(docId);
    }

    public static void loadDocumentByUrl(String url, BaseObserver<ResponseBody> observer) {
        api().getRx(ServerSetting.url(url)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static Observable<ResponseBody> getUploadFileUrl(String docName, List<String> files) {
        return api().getUploadFileUrl(docName, files);
    }

    public static Observable<List<CoverProgressGson>> getDocumentCovertProgress(long time, List<String> ids) {
        return api().getDocumentCovertProgress(time, ids);
    }

    public static Observable<ResponseBody> getUploadVodResUrl(String liveId) {
        return api().getUploadVodResUrl(liveId);
    }

    public static Call<ResponseBody> liveStreamAuth(String url) {
        return commonGetRequest(url);
    }

    public static Call<ResponseBody> commonGetRequest(String url) {
        return commonGetRequest(url, new HashMap<String, String>());
    }

    public static Call<ResponseBody> commonGetRequest(String url, Map<String, String> headers) {
        return api().get(ServerSetting.url(url), headers);
    }

    public static Observable<ResponseBody> postRxRequest(String url, HashMap<String, String> params) {
        return api().postRx(ServerSetting.url(url), params);
    }

    static CloudLiveApi rawApi() {
        return api();
    }

    /** Reads typed bodies (not ResponseBody) with Gson. */
    private static final class GsonConverter extends Converter.Factory {
        private final Gson gson = new Gson();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type == ResponseBody.class || type == Void.class) {
                return null;
            }
            return (Converter<ResponseBody, Object>) body -> {
                try {
                    return gson.fromJson(body.charStream(), type);
                } finally {
                    body.close();
                }
            };
        }

        @Override
        public Converter<?, okhttp3.RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                      Annotation[] methodAnnotations, Retrofit retrofit) {
            return (Converter<Object, okhttp3.RequestBody>) value -> okhttp3.RequestBody.create(
                    okhttp3.MediaType.parse("application/json; charset=UTF-8"), gson.toJson(value));
        }
    }
}
