/*
 * RxJava success consumer for logout: any response body, whatever its content, triggers
 * logoutSuccess, and a null callback makes it do nothing.
 */
package com.zalrerex.cloudlivepublish.model;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

class LogoutSuccessConsumer implements Consumer<ResponseBody> {
    private LogoutModel.LogoutCallback callback;
    LogoutSuccessConsumer(LogoutModel model, LogoutModel.LogoutCallback callback){
        this.callback = callback;
    }

    @Override
    public void accept(ResponseBody responseBody) throws Exception {
        if(callback != null){
            callback.logoutSuccess();
        }
    }
}
