package com.zalrerex.cloudlivepublish.model;

import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.http.ApiService;
import com.zalrerex.cloudlivepublish.model.gson.LiveStreamAuthGson;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class LiveStreamAuthModel {
    /**
     * Set by liveStreamAuth and cleared by cancel or by a response handler.
     */
    Call<ResponseBody> call;

    public void cancel(){
        if(call != null && !call.isCanceled()){
            call.cancel();
            call = null;
        }
    }

    public void liveStreamAuth(String url, final Callback callback){
        call = ApiService.liveStreamAuth(url);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(callback == null){
                    return;
                }
                LiveStreamAuthModel.this.call = null;
                callback.onFailure(-10002, "认证失败");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(callback == null){
                    return;
                }
                LiveStreamAuthModel.this.call = null;
                try {
                    // A null body is reported as an auth failure.
                    ResponseBody body = response.body();
                    if (body == null) {
                        callback.onFailure(-10002, "认证失败");
                        return;
                    }
                    // -10001 marks a body that could not be mapped to LiveStreamAuthGson. -10002
                    // covers transport errors, missing bodies and read failures. Any other code
                    // comes from the server together with its msg.
                    LiveStreamAuthGson liveStreamAuthGson = LiveStreamAuthGson.objectFromData(body.string());
                    if (liveStreamAuthGson == null) {
                        callback.onFailure(-10001, "认证失败");
                        return;
                    }
                    if(liveStreamAuthGson.code == 0){
                        StringBuilder builder = new StringBuilder(liveStreamAuthGson.data.url);
                        if(!TextUtils.isEmpty(liveStreamAuthGson.data.query)){
                            builder.append("?").append(liveStreamAuthGson.data.query);
                        }
                        callback.onSuccess(builder.toString());
                    }else{
                        callback.onFailure(liveStreamAuthGson.code, liveStreamAuthGson.msg);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(-10002, "认证失败");
                }
            }
        });
    }


    public interface Callback{
        void onSuccess(String path);
        void onFailure(int code, String errMsg);
    }
}
