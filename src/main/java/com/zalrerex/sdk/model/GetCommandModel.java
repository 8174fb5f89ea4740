package com.zalrerex.sdk.model;

import com.zalrerex.sdk.http.ApiService;
import com.zalrerex.sdk.http.BaseObserver;

import org.json.JSONObject;

import okhttp3.ResponseBody;

/**
 * Fetches the stored commands of a whiteboard page ({"code":0,"data":commands}).
 */
public class GetCommandModel {

    public interface GetCommandListener {
        void getCommandSuccess(String cmd);

        void getCommandError(int code, String msg);
    }

    public void getCommand(String token, int page, final GetCommandListener listener) {
        ApiService.getCommand(token, page, new BaseObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                super.onNext(body);
                try {
                    JSONObject json = new JSONObject(body.string());
                    int code = json.optInt("code", -1);
                    if (code != 0) {
                        listener.getCommandError(code, json.optString("msg", "请求失败"));
                        return;
                    }
                    Object data = json.opt("data");
                    listener.getCommandSuccess(data == null ? "" : data.toString());
                } catch (Exception e) {
                    listener.getCommandError(-1, e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.getCommandError(-1, e.getMessage());
            }
        });
    }
}
