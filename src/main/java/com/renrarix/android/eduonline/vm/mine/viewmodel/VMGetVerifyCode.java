/*
 * Asks the server to send a verification code for a phone number and type, and publishes the
 * parsed reply or error through getVerifyCodeData. Parsing happens on the io scheduler, and the
 * LiveData is set on the main thread.
 */
package com.renrarix.android.eduonline.vm.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.renrarix.android.eduonline.model.http.api.AccountApi;
import com.renrarix.android.eduonline.model.http.request.QGetVerifyCodeEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 请求获取验证码
 */

public class VMGetVerifyCode extends ViewModel {

    /**
     * Holds only the latest result; a second request overwrites the value from the first.
     */
    private MutableLiveData<ResponseData<String, Object>> getVerifyCodeData = new
            MutableLiveData<ResponseData<String, Object>>();

    public MutableLiveData<ResponseData<String, Object>> getGetVerifyCodeData() {
        return getVerifyCodeData;
    }

    public void setGetVerifyCodeData(MutableLiveData<ResponseData<String, Object>>
                                             getVerifyCodeData) {
        // Swapping in another LiveData leaves observers of the previous one without further
        // updates.
        this.getVerifyCodeData = getVerifyCodeData;
    }

    public void getVerifyCode(String phone, String type) {
        // phone and type go into the body unchanged; no checks are made on them here.
        QGetVerifyCodeEntity entity = new QGetVerifyCodeEntity(phone, type);
        RequestBody requestBody = HttpUtil.getRequestBody(entity);
        Observable<String> observable = HttpUtil.getApiObject(AccountApi.class).getVerifyCode
                (requestBody);
        observable.map(new Function<String, ResponseData<String, Object>>() {
            @Override
            public ResponseData<String, Object> apply(String response) throws Exception {
                // The reply is read as a String payload. Parsing runs before observeOn, so it
                // happens on the io thread.
                return HttpUtil.parseEntity(String.class, response);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<String, Object>>() {
                    @Override
                    public void accept(ResponseData<String, Object> data) throws Exception {
                        getVerifyCodeData.setValue(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parse failure becomes a ResponseData through parseError, so
                        // observers get the same type either way.
                        getVerifyCodeData.setValue(HttpUtil.parseError(String.class, throwable));
                    }
                });
    }

}
