/*
 * Fetches course data through ApiService and reports it to callbacks supplied by the caller. Three
 * requests (course list, permission to go live, course init) are RxJava chains. Each one is
 * subscribed on the io scheduler, mapped by a parser from the ResponseBody to a course list, an
 * EnterCourseGson or a raw JSONObject, and then observed on the Android main thread. There a
 * consumer and an error consumer turn the outcome into callback calls. These subscriptions are not
 * registered in BaseModel's call map. The heartbeat is instead a Retrofit Call kept in the
 * inherited singleCall, so BaseModel.cancel() can stop it.
 */
package com.zalrerex.cloudlivepublish.model;

import android.support.annotation.NonNull;

import com.zalrerex.cloudlivepublish.http.ApiService;
import com.zalrerex.cloudlivepublish.model.bean.CourseBean;
import com.zalrerex.cloudlivepublish.model.bean.StreamSetting;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import io.reactivex.functions.Consumer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;
import android.text.TextUtils;
import com.zalrerex.cloudlivepublish.model.gson.EnterCourseGson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseModel extends BaseModel {
    private final String TAG = CourseModel.class.getName();

    public void getCourseList(@NonNull final LoadCourseCallback mCallback) {
        // The parser sits before observeOn, so reading and parsing the body do not run on the main
        // thread; only the two consumers do.
        ApiService.loadCourseList().subscribeOn(Schedulers.io()).map(new CourseListParser(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CourseListConsumer(this, mCallback), new CourseListErrorConsumer(this, mCallback));
    }

    public void checkAllowedToLive(final @NonNull checkAllowedToLiveCallback callback) {
        // A parsed response reaches AllowedToLiveConsumer, which checks its code; network and
        // parse failures reach AllowedToLiveErrorConsumer.
        ApiService.checkAllowedToLive().subscribeOn(Schedulers.io()).map(new EnterCourseParser(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AllowedToLiveConsumer(this, callback), new AllowedToLiveErrorConsumer(this, callback));
    }

    public void initCourse(@NonNull String cid, final @NonNull initCourseCallback callback) {
        // The body is kept as a raw JSONObject here; InitCourseConsumer picks out code, data,
        // access_token and websocket on the main thread.
        ApiService.initCourse(cid).subscribeOn(Schedulers.io()).map(new InitCourseParser(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InitCourseConsumer(this, callback), new InitCourseErrorConsumer(this, callback));
    }

    public void heartbeatTask(String sid, float progress) {
        // Each call replaces singleCall, so cancel() only reaches the most recent heartbeat;
        // enqueue sends the request asynchronously and returns at once.
        singleCall = ApiService.sendHeartbeat(sid, progress);
        singleCall.enqueue(new HeartbeatResponseCallback(this));
    }

    public interface initCourseCallback {
        /**
         * setting is built from the whole data object; sk and wsUrl come from its access_token and
         * websocket fields and are empty strings when those are absent.
         */
        void onSuccess(StreamSetting setting, String sk, String wsUrl);

        void onFailure(int code, String msg);
    }

    public interface LoadCourseCallback {
        /**
         * onDataLoaded gets a non-empty list, and onDataNotAvailable covers an empty list or a
         * missing data array. onDataLoadFail covers a nonzero code or a request error, always with
         * code -10002.
         */
        void onDataLoaded(@NonNull List<CourseBean> courses);

        void onDataNotAvailable();

        void onDataLoadFail(int code, String msg);
    }

    public interface checkAllowedToLiveCallback {
        /**
         * onNotAllowed carries either the server's nonzero code, or -10002 for a null parse result
         * or a request error.
         */
        void onAllowed();

        void onNotAllowed(int code, String msg);
    }

    /**
     * Hands the courses to the callback; an empty list means no course data.
     */
    static class CourseListConsumer implements Consumer<List<CourseBean>> {
        private CourseModel.LoadCourseCallback callback;

        CourseListConsumer(CourseModel model, CourseModel.LoadCourseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(List<CourseBean> courses) throws Exception {
            if (callback == null)
                return;
            if (courses == null || courses.isEmpty()) {
                callback.onDataNotAvailable();
            } else {
                callback.onDataLoaded(courses);
            }
        }
    }

    /**
     * A failed course list request reports -10002 with the exception message.
     */
    static class CourseListErrorConsumer implements Consumer<Throwable> {
        private CourseModel.LoadCourseCallback callback;

        CourseListErrorConsumer(CourseModel model, CourseModel.LoadCourseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(Throwable throwable) throws Exception {
            if (callback == null)
                return;
            callback.onDataLoadFail(-10002, throwable.getMessage());
        }
    }

    /**
     * Reads the course list response: code 0 with a data array gives the courses (possibly none);
     * any other code is an error carrying the server message.
     */
    static class CourseListParser implements Function<ResponseBody, List<CourseBean>> {

        CourseListParser(CourseModel model) {
        }

        @Override
        public List<CourseBean> apply(ResponseBody responseBody) throws Exception {
            JSONObject json = new JSONObject(responseBody.string());
            // A missing code defaults to -1, so a body without one counts as a failure.
            int code = json.optInt("code", -1);
            // Example: {"code":5,"msg":"x"} throws IllegalStateException("x"), which
            // CourseListErrorConsumer reports as onDataLoadFail(-10002, "x").
            if (code != 0) {
                throw new IllegalStateException(json.optString("msg", "加载失败"));
            }
            JSONArray data = json.optJSONArray("data");
            // Code 0 with no data array gives an empty list, so the caller sees onDataNotAvailable
            // rather than a failure.
            if (data == null) {
                return new ArrayList<>();
            }
            // The anonymous TypeToken subclass keeps the List<CourseBean> element type at runtime,
            // so Gson builds CourseBean objects instead of maps.
            return new Gson().fromJson(data.toString(), new TypeToken<List<CourseBean>>() {
            }.getType());
        }
    }

    static class AllowedToLiveConsumer implements Consumer<EnterCourseGson> {
        private CourseModel.checkAllowedToLiveCallback callback;

        AllowedToLiveConsumer(CourseModel model, CourseModel.checkAllowedToLiveCallback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(EnterCourseGson gson) throws Exception {
            if (callback == null)
                return;
            // Example: code 3 with an empty msg gives onNotAllowed(3, default text), code 0 gives
            // onAllowed, and a null result gives -10002.
            if (gson == null) {
                this.callback.onNotAllowed(-10002, "进入直播失败");
            } else if (gson.code != 0) {
                this.callback.onNotAllowed(gson.code,
                        TextUtils.isEmpty(gson.msg) ? "进入直播失败" : gson.msg);
            } else {
                this.callback.onAllowed();
            }
        }
    }

    static class AllowedToLiveErrorConsumer implements Consumer<Throwable> {
        private CourseModel.checkAllowedToLiveCallback callback;

        AllowedToLiveErrorConsumer(CourseModel model, CourseModel.checkAllowedToLiveCallback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(Throwable throwable) throws Exception {
            if (callback == null)
                return;
            // Passes the exception's own message, which may be null.
            callback.onNotAllowed(-10002, throwable.getMessage());
        }
    }

    /**
     * Reads the enter-course response for the allowed / not allowed decision.
     */
    static class EnterCourseParser implements Function<ResponseBody, EnterCourseGson> {

        EnterCourseParser(CourseModel model) {
        }

        @Override
        public EnterCourseGson apply(ResponseBody responseBody) throws Exception {
            return EnterCourseGson.objectFromData(responseBody.string());
        }
    }

    static class InitCourseConsumer implements Consumer<JSONObject> {
        private CourseModel.initCourseCallback callback;

        InitCourseConsumer(CourseModel model, CourseModel.initCourseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(JSONObject jsonObject) throws Exception {
            if (callback == null)
                return;
            int code = jsonObject.optInt("code", -1);

            JSONObject dataJson = jsonObject.optJSONObject("data");
            // Success needs both code 0 and a data object. {"code":0} alone goes to onFailure(0,
            // msg or default text), and a body with no code fails with -1.
            if (code == 0 && dataJson != null) {
                // optString with a default returns an empty string, never null, for a missing
                // access_token or websocket.
                String sk = dataJson.optString("access_token", "");
                String wsUrl = dataJson.optString("websocket", "");
                StreamSetting setting = null;
                if (dataJson != null) {
                    // The whole data object, including the token and websocket fields, is handed
                    // to StreamSetting.objectFromData.
                    setting = StreamSetting.objectFromData(dataJson.toString());
                }
                callback.onSuccess(setting, sk, wsUrl);
            } else {
                callback.onFailure(code, jsonObject.optString("msg", "进入直播失败"));
            }
        }
    }

    static class InitCourseErrorConsumer implements Consumer<Throwable> {
        private CourseModel.initCourseCallback callback;

        InitCourseErrorConsumer(CourseModel model, CourseModel.initCourseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(Throwable throwable) throws Exception {
            if (callback == null)
                return;
            // Unlike the list and permission error consumers, this one drops the throwable's
            // message and sends the fixed text.
            this.callback.onFailure(-10002, "进入直播失败");
        }
    }

    /**
     * Reads the course init response as JSON for InitCourseConsumer.
     */
    static class InitCourseParser implements Function<ResponseBody, JSONObject> {

        InitCourseParser(CourseModel model) {
        }

        @Override
        public JSONObject apply(ResponseBody responseBody) throws Exception {
            return new JSONObject(responseBody.string());
        }
    }

    /**
     * A heartbeat's answer is not used; the body is closed.
     */
    static class HeartbeatResponseCallback implements Callback<ResponseBody> {

        HeartbeatResponseCallback(CourseModel model) {
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Retrofit leaves body() null for non-2xx responses; closing a body that is present
            // releases its connection.
            if (response.body() != null) {
                response.body().close();
            }
        }

        /**
         * Failures, including a call stopped by cancel(), are ignored.
         */
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
        }
    }
}
