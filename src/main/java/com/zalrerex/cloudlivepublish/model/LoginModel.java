/*
 * Logs a user in with an account alone or an account plus password; both forms send the device MAC
 * address. Results are reported on the Android main thread. subscribeLogin runs the request on the
 * IO scheduler and parses the body into UserGson there. On code 0 with data, it stores the user in
 * DataRepository before switching threads. The subscriber reports a null parse as -10001, a
 * non-zero code as that code with the server msg or a default text, and any stream error as
 * -10002.
 */
package com.zalrerex.cloudlivepublish.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalrerex.cloudlivepublish.http.ApiService;
import com.zalrerex.cloudlivepublish.model.bean.UserBean;
import com.zalrerex.cloudlivepublish.model.gson.UserGson;
import com.zalrerex.common.utils.AppInfoUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class LoginModel extends BaseModel {

    static {
        LoginModel.class.getName();
    }

    public void login(@NonNull String account, @NonNull LoginCallback callback){
        subscribeLogin(ApiService.login(account, AppInfoUtils.getMacAddress()), callback);
    }

    public void login(@NonNull String account, @NonNull String password, @NonNull LoginCallback callback){
        subscribeLogin(ApiService.login(account, password, AppInfoUtils.getMacAddress()), callback);
    }

    private void subscribeLogin(@NonNull Observable<ResponseBody> observable, @NonNull final LoginCallback callback){
        observable.subscribeOn(Schedulers.io())
                .map(
                        new Function<ResponseBody, UserGson>() {
                            @Override
                            public UserGson apply(ResponseBody responseBody) throws Exception {
                                // Read and parse exceptions are caught here and only printed,
                                // which leaves user null.
                                UserGson user = null;
                                try {
                                String res = responseBody.string();
                                user = new Gson().fromJson(res, UserGson.class);
                                    //取出相应数据并保存
                                 if (user != null && user.code == 0 && user.data != null) {
                                        // The user is saved before the callback runs, so
                                        // DataRepository.getUser already returns it inside
                                        // loginSuccess; ImportDocMode reads its authtoken from
                                        // there.
                                        DataRepository.setUser(user.data);
                                 }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return user;
                            }
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserGson>() {
                    @Override
                    public void accept(UserGson user) throws Exception {
                        if(callback == null){
                            return;
                        }
                        if(user == null){
                            callback.loginFail(-10001, "登录失败");
                            return;
                        }
                        if(user.code == 0 && user.data != null){
                            callback.loginSuccess(user.data);
                        }else{
                            // A missing or empty msg falls back to the default failure text.
                            callback.loginFail(user.code, !TextUtils.isEmpty(user.msg) ? user.msg : "登录失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(callback == null){
                            return;
                        }
                        // Reports the throwable's own message, which can be null.
                        callback.loginFail(-10002, throwable.getMessage());
                    }
                });
    }

    public interface LoginCallback{
        void loginSuccess(UserBean user);
        void loginFail(int errorCode, String errorMsg);
    }
}
