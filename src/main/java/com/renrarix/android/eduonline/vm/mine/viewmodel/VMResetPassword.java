/*
 * Resets a password by sending the registered name, the MD5Util hash of the new password and a
 * check code to AccountApi.resetPassword. It then publishes the parsed String result, or a
 * parseError result, on resetPasswordData from the main thread. Unlike the student and teacher
 * requests, it passes no token and reads nothing from AccountManager, so it does not need a
 * current account.
 */
package com.renrarix.android.eduonline.vm.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import library.androidbase.util.java.MD5Util;
import com.renrarix.android.eduonline.model.http.api.AccountApi;
import com.renrarix.android.eduonline.model.http.request.QRegisterEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class VMResetPassword extends ViewModel {

    /**
     * 重置信息
     */
    private MutableLiveData<ResponseData<String, Object>> resetPasswordData = new MutableLiveData<>();

    public MutableLiveData<ResponseData<String, Object>> getResetPasswordData() {
        return resetPasswordData;
    }

    public void setResetPasswordData(MutableLiveData<ResponseData<String, Object>> resetPasswordData) {
        this.resetPasswordData = resetPasswordData;
    }

    /**
     * 重置密码
     * @param registerName 注册名称
     * @param newPassword 新密码
     * @param checkCode 验证码
     */
    public void resetPassword(String registerName, String newPassword, String checkCode) {

        // Reuses QRegisterEntity, the registration request type, with the hashed new password in
        // its password position.
        QRegisterEntity entity = new QRegisterEntity(registerName, MD5Util.MD5(newPassword), checkCode);

        RequestBody body = HttpUtil.getRequestBody(entity);

        // No token is passed here; the name and check code are all this request sends to identify
        // the user.
        HttpUtil.getApiObject(AccountApi.class)
                .resetPassword(body)
                .map(new Function<String, ResponseData<String, Object>>() {
                    @Override
                    public ResponseData<String, Object> apply(String response) throws Exception {
                        return HttpUtil.parseEntity(String.class, response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<String, Object>>() {
                    @Override
                    public void accept(ResponseData<String, Object> data) throws Exception {
                        resetPasswordData.setValue(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Failures become a ResponseData typed for String, matching the success
                        // path so the observer handles one type.
                        resetPasswordData.setValue(HttpUtil.parseError(String.class, e));

                    }
                });
    }
}
