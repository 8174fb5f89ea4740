/*
 * Requests a verification code from the server and publishes the outcome as LiveData.
 * getVerificationCode reads a phone number and a type from the request params and posts them
 * through AppApi on an IO thread. The reply is parsed into a ResponseData that carries the
 * original request and is set on the main thread. Success and failure reach the same LiveData, so
 * an observer handles a single stream.
 */
package com.renrarix.android.eduonline.app.vm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renrarix.android.eduonline.app.vm.http.AppApi;
import com.renrarix.android.eduonline.app.vm.http.QGetVerificationCode;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpParserJsonFuction;
import com.renrarix.android.eduonline.common.http.HttpUtil;
import com.renrarix.android.eduonline.common.http.HttpViewModel;
import com.renrarix.android.eduonline.common.http.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class VMApp extends HttpViewModel {


    //获取验证码
    private MutableLiveData<ResponseData<BaseRequestData, Long>> getVerificationCodeData = new MutableLiveData<>();

    public MutableLiveData<ResponseData<BaseRequestData, Long>> getGetVerificationCodeData() {
        return getVerificationCodeData;
    }

    /**
     * Params must hold a String at index 0 and an Integer at index 1; any other types fail the
     * casts with ClassCastException before a request is sent.
     */
    public void getVerificationCode(final BaseRequestData baseRequestData) {
        String tel = (String) baseRequestData.getParams().get(0);
        int type = (int) baseRequestData.getParams().get(1);
        final RequestBody requestBody = HttpUtil.getRequestBody(new QGetVerificationCode(tel, type));
        // HttpParserJsonFuction parses the body into Long items and attaches baseRequestData, so
        // an observer can tell which request a result belongs to.
        HttpUtil.getApiObject(AppApi.class).getVerificationCode(requestBody)
                .map(HttpParserJsonFuction.newInstance(Long.class, baseRequestData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, Long>>() {
                    @Override
                    public void accept(ResponseData<BaseRequestData, Long> responseData) throws Exception {
                        getVerificationCodeData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parse errors become a ResponseData through
                        // HttpUtil.parseError and are not dropped.
                        getVerificationCodeData.setValue(HttpUtil.parseError(Long.class, baseRequestData, throwable));
                    }
                });
    }
}
