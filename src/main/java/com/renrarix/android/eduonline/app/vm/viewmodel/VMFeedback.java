/*
 * Sends user feedback text to the server and publishes the reply as LiveData. feedback combines
 * the current account token, device details from HttpUtil and the app version name with the text
 * from the request params. It posts them through AppApi on an IO thread. The parsed reply, or the
 * parsed error, is then set on the main thread.
 */
package com.renrarix.android.eduonline.app.vm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.app.EOApplication;
import com.renrarix.android.eduonline.app.vm.http.AppApi;
import com.renrarix.android.eduonline.app.vm.http.QFeedback;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpParserJsonFuction;
import com.renrarix.android.eduonline.common.http.HttpUtil;
import com.renrarix.android.eduonline.common.http.HttpViewModel;
import com.renrarix.android.eduonline.common.http.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import library.androidbase.util.android.ApplicationUtil;

import okhttp3.RequestBody;

public class VMFeedback extends HttpViewModel{

    /**
     * Receives both success and error results, each tied to the BaseRequestData that started it.
     */
    private MutableLiveData<ResponseData<BaseRequestData, String>> feedbackData = new MutableLiveData<>();

    public MutableLiveData<ResponseData<BaseRequestData, String>> getFeedbackData() {
        return feedbackData;
    }

    public void feedback(final BaseRequestData baseRequestData) {
        // Read at call time, so the feedback goes out with whatever token AccountManager holds at
        // that moment.
        String token = AccountManager.getInstance().getToken();

        // The text must be a String at index 0 of the params.
        String content = (String) baseRequestData.getParams().get(0);

        // The fixed "1" is passed to QFeedback as given, together with the mobile type, the system
        // version and the version name read from the application context.
        final RequestBody requestBody = HttpUtil.getRequestBody(new QFeedback(token, "1", HttpUtil.getMobileType(),
                HttpUtil.getSysVersion(), ApplicationUtil.getVersionName(EOApplication.context), content));
        HttpUtil.getApiObject(AppApi.class).feedback(requestBody)
                .map(HttpParserJsonFuction.newInstance(String.class, baseRequestData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, String>>() {
                    @Override
                    public void accept(ResponseData<BaseRequestData, String> responseData) throws Exception {
                        feedbackData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures become a ResponseData through HttpUtil.parseError, so observers
                        // see them on the same LiveData as replies.
                        feedbackData.setValue(HttpUtil.parseError(String.class, baseRequestData , throwable));
                    }
                });
    }
}
