package com.zalrerex.cloudlivepublish.model;

import com.zalrerex.cloudlivepublish.http.ApiService;
import com.zalrerex.common.utils.AppInfoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Logs the teacher out of the live service; the callback may be null.
 */
public class LogoutModel extends BaseModel {

    public void logout(LogoutCallback callback) {
        ApiService.logout(AppInfoUtils.getMacAddress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogoutSuccessConsumer(this, callback), new LogoutFailConsumer(this, callback));
    }

    public interface LogoutCallback {
        void logoutSuccess();

        void logoutFail(int code, String msg);
    }
}
