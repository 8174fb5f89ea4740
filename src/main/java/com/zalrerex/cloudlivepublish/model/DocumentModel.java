/*
 * Fetches courseware documents from the server and hands the parsed result to caller callbacks.
 * loadDocument and loadOfficeDocumentList use Retrofit calls from ApiService, which are registered
 * with the inherited active-call tracking. They map every failure to a numeric code plus a
 * message. loadDocumentByUrl uses an Rx observer and parses the JSON by hand into a DocDetailBean.
 * The codes -10001 and -10002 are produced locally for unusable responses, missing bodies and
 * transport failures, 10006 marks failures on the URL path, and all other codes are the server's
 * own code field.
 */
package com.zalrerex.cloudlivepublish.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrerex.cloudlivepublish.http.ApiService;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.cloudlivepublish.model.bean.DocDataBean;
import com.zalrerex.cloudlivepublish.model.bean.DocDetailBean;
import com.zalrerex.cloudlivepublish.model.gson.DocDetailGson;
import com.zalrerex.cloudlivepublish.model.gson.DocListGson;
import com.zalrerex.common.utils.LogUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 课件数据
 */
public class DocumentModel extends BaseModel {
    /**
     * Tag for debug logging of raw list responses.
     */
    static final String logTag = DocumentModel.class.getName();

    public void loadDocument(@NonNull String id, final LoadDocumentCallback callback) {
        singleCall = ApiService.loadDocument(id);
        // A null call means no request could be built. This is reported as -10001 without touching
        // the network.
        if (singleCall == null) {
            if (callback != null) {
                callback.onDataLoadFail(-10001, "加载失败");
            }
            return;
        }
        addActiveCall(singleCall);
        singleCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Without a callback the response body is never read.
                if (callback == null)
                    return;

                try {
                    ResponseBody body = response.body();
                    if (body == null) {
                        callback.onDataLoadFail(-10002, "加载失败");
                        return;
                    }
                    // string() reads the whole body and may throw IOException, which is reported
                    // below as -10002.
                    String json = body.string();
                    DocDetailGson gson = DocDetailGson.objectFromData(json);
                    if (gson == null) {
                        callback.onDataLoadFail(-10001, "加载失败");
                        return;
                    }
                    // Success needs both code 0 and a data object. Code 0 with no data falls
                    // through and is reported as a failure with code 0.
                    if (gson.code == 0 && gson.data != null) {
                        callback.onDataLoaded(gson.data);
                    } else {
                        // The server message is used only for a non-zero code with a non-empty
                        // msg. For example, code 5 with an empty msg gives (5, "加载失败").
                        if (gson.code != 0 && !TextUtils.isEmpty(gson.msg))
                            callback.onDataLoadFail(gson.code, gson.msg);
                        else
                            callback.onDataLoadFail(gson.code, "加载失败");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.d(e.getMessage());
                    callback.onDataLoadFail(-10002, "加载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancelled call reports nothing to the callback and is not removed from the
                // active calls.
                if (call.isCanceled())
                    return;
                removeActiveCall(call);
                if (callback != null)
                    callback.onDataLoadFail(-10002, "加载失败");
            }
        });
    }

    public void loadDocumentByUrl(@NonNull String url, final LoadDocumentCallback callback) {
        ApiService.loadDocumentByUrl(url, new BaseObserver<ResponseBody>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null)
                    callback.onDataLoadFail(10006, e.toString());

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                super.onNext(responseBody);
                if (callback == null)
                    return;
                // A null body ends the request without any callback.
                if (responseBody == null) return;
                try {
                    String json = responseBody.string();
                    if (TextUtils.isEmpty(json)) {
                        callback.onDataLoadFail(10006, "请求失败");
                        return;
                    }
                    JSONObject obj = new JSONObject(json);
                    // A missing code field reads as -1 and counts as a failure, with msg
                    // defaulting to "请求失败".
                    int code = obj.optInt("code", -1);
                    if (code != 0) {
                        String msg = obj.optString("msg", "请求失败");
                        callback.onDataLoadFail(code, msg);
                        return;
                    }


                    DocDetailBean detailBean = new DocDetailBean();
                    // data is read as a string and parsed again as an array. A missing data field
                    // yields an empty string, whose parse throws and is reported as 10006 with the
                    // exception text.
                    JSONArray data = new JSONArray(obj.optString("data", ""));
                    // docId is taken from the top level of the response and defaults to "-1".
                    detailBean.id = obj.optString("docId", "-1");
                    Type type = new TypeToken<List<DocDataBean>>() {
                    }.getType();
                    // Gson maps each array element onto a DocDataBean through the captured generic
                    // list type.
                    detailBean.pictures = new Gson().fromJson(data.toString(), type);
                    callback.onDataLoaded(detailBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null)
                        callback.onDataLoadFail(10006, e.toString());
                }
            }
        });


    }

    public void loadOfficeDocumentList(@NonNull String id, final LoadDocumentListCallback callback) {
        singleCall = ApiService.loadDocumentList(id, 2);
        if (singleCall == null) {
            callback.onDataLoadFail(-10001, "加载失败");
            return;
        }
        addActiveCall(singleCall);
        singleCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The call is untracked before anything else, so every response that arrives is
                // removed even when no callback is set.
                removeActiveCall(call);
                if (callback == null)
                    return;

                try {
                    ResponseBody body = response.body();
                    if (body == null) {
                        callback.onDataLoadFail(-10002, "加载失败");
                        return;
                    }
                    String json = body.string();
                    LogUtils.d(logTag, json);
                    DocListGson gson = DocListGson.objectFromData(json);
                    if (gson == null) {
                        callback.onDataLoadFail(-10001, "加载失败");
                        return;
                    }
                    // Code 0 with an empty list is not a failure: onDataNotAvailable is called
                    // instead of onDataLoaded.
                    if (gson.code == 0 && gson.data != null) {
                        if (gson.data != null && !gson.data.isEmpty()) {
                            callback.onDataLoaded(gson.data);
                        } else {
                            callback.onDataNotAvailable();
                        }
                    } else {
                        if (gson.code != 0 && !TextUtils.isEmpty(gson.msg))
                            callback.onDataLoadFail(gson.code, gson.msg);
                        else
                            callback.onDataLoadFail(gson.code, "加载失败");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onDataLoadFail(-10002, "加载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Logging is wrapped so that an exception while logging cannot skip the callback
                // below.
                try {
                    LogUtils.d(t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (call.isCanceled())
                    return;
                removeActiveCall(call);
                if (callback == null)
                    return;
                callback.onDataLoadFail(-10002, "加载失败");
            }
        });
    }

    public interface LoadDocumentCallback {
        void onDataLoaded(DocDetailBean data);

        void onDataLoadFail(int errorCode, String errorMsg);
    }

    public interface LoadDocumentListCallback {
        void onDataLoaded(@NonNull List<DocDataBean> data);

        void onDataLoadFail(int errorCode, String errorMsg);

        /**
         * Signals a successful request that returned no documents.
         */
        void onDataNotAvailable();
    }
}
