/*
 * Parses the reply to an RTC initialization request into an RtcEntity for
 * RtcModel.OnRtcInitCallback. An empty body, a code other than 0 (a missing code counts as -1), a
 * stream error and any parse exception all become onInitFail. Those failures carry 10006 or the
 * server's code. Otherwise the data string goes to RtcEntity.objectFromData.
 */
package com.zalrerex.cloudlivepublish.model;

import com.zalrerex.sdk.model.RtcModel;
import android.text.TextUtils;

import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcEntity;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class RtcInitObserver extends BaseObserver<ResponseBody> {

    private RtcModel.OnRtcInitCallback callback;

    RtcInitObserver(RtcModel model, RtcModel.OnRtcInitCallback callback){
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if(callback != null){
            callback.onInitFail(10006, e.toString());
        }
    }

    @Override
    public void onNext(ResponseBody value) {
        super.onNext(value);
        // With a null callback or a null body, nothing is reported.
        if(callback != null && value != null){
            try {
                String res = value.string();
                if (TextUtils.isEmpty(res)) {
                    callback.onInitFail(10006,"请求失败");
                    return;
                }
                JSONObject rootJson = new JSONObject(res);
                int code = rootJson.optInt("code",-1);
                if(code != 0 ){
                    callback.onInitFail(code,rootJson.optString("msg","请求失败"));
                    return;
                }
                // data is read as a string, so a nested JSON object is passed on as its text.
                String data = rootJson.optString("data", "");
                RtcEntity rtcEntity = RtcEntity.objectFromData(data);
                callback.onInitSuccess(rtcEntity);
            } catch (Exception e) {
                e.printStackTrace();
                if(callback != null){
                    callback.onInitFail(10006, e.toString());
                }
            }
        }
    }
}
