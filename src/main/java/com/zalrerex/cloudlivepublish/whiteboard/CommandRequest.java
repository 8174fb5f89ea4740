package com.zalrerex.cloudlivepublish.whiteboard;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One page command request: reads {"code":0,"data":commands} and hands the commands (or the
 * error) to the callback.
 */
public class CommandRequest implements Callback<ResponseBody> {
    private final CommandFetcher fetcher;
    private final CommandFetcher.CommandCallback callback;

    public CommandRequest(CommandFetcher fetcher, CommandFetcher.CommandCallback callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (!response.isSuccessful() || response.body() == null) {
                callback.getCommandError(response.code(), "请求失败");
                return;
            }
            JSONObject json = new JSONObject(response.body().string());
            int code = json.optInt("code", -1);
            if (code != 0) {
                callback.getCommandError(code, json.optString("msg", "请求失败"));
                return;
            }
            Object data = json.opt("data");
            callback.getCommandSuccess(data == null ? "" : data.toString());
        } catch (Exception e) {
            callback.getCommandError(-1, e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        callback.getCommandError(-1, t.getMessage());
    }
}
