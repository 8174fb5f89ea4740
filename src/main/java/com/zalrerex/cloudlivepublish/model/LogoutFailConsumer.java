/*
 * RxJava error consumer for logout: any throwable becomes a logoutFail call with code -10002 and a
 * fixed message, and a null callback makes it do nothing.
 */
package com.zalrerex.cloudlivepublish.model;

import io.reactivex.functions.Consumer;

class LogoutFailConsumer implements Consumer<Throwable> {
    private LogoutModel.LogoutCallback callback;
    LogoutFailConsumer(LogoutModel model, LogoutModel.LogoutCallback callback){
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if(callback != null){
            callback.logoutFail(-10002, "登出失败");
        }
    }
}
