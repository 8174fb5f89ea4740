package com.zalrerex.sdk.model;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.ApiService;
import com.zalrerex.sdk.http.BaseObserver;

import org.json.JSONObject;

import okhttp3.ResponseBody;

/**
 * Sends the viewer's score of the class.
 */
public class ScoreModel {

    public void sendScore(String token, int scoreId, int score, int totalScore, String content, final Callback callback) {
        ApiService.sendScore(MtConfig.uid, score, scoreId, totalScore, content, new BaseObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                super.onNext(body);
                if (callback == null) return;
                try {
                    JSONObject json = new JSONObject(body.string());
                    if (json.optInt("code", -1) == 0) {
                        callback.success(json.opt("data"));
                    } else {
                        callback.failed(json.optString("msg", "评分失败"));
                    }
                } catch (Exception e) {
                    callback.failed(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null) callback.failed(e.getMessage());
            }
        });
    }
}
