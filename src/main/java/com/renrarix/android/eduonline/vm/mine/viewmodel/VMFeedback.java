/*
 * Sends the user's feedback message, with device and app details, to the server and publishes the
 * parsed reply or a parsed error through one LiveData. The request and parsing run on the io
 * scheduler. Results are delivered on the main thread, where LiveData.setValue must be called.
 */
package com.renrarix.android.eduonline.vm.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import library.androidbase.util.android.ApplicationUtil;
import com.renrarix.android.eduonline.model.http.api.AccountApi;
import com.renrarix.android.eduonline.model.http.request.QFeedbackEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.app.EOApplication;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class VMFeedback extends ViewModel {

    /**
     * Success and failure both arrive in this one LiveData; a failure has already been converted
     * by HttpUtil.parseError.
     */
    private MutableLiveData<ResponseData<String, Object>> feedbackData = new
            MutableLiveData<ResponseData<String, Object>>();

    public MutableLiveData<ResponseData<String, Object>> getFeedbackData() {
        return feedbackData;
    }

    public void setFeedbackData(MutableLiveData<ResponseData<String, Object>> feedbackData) {
        // Replacing the LiveData object means observers registered on the old one receive no later
        // results.
        this.feedbackData = feedbackData;
    }

    public void feedback(String message) {
        // Requires a logged-in user. getAccountEntity returns null when no account is stored,
        // unlike getUserId, which returns an empty string.
        String userId = AccountManager.getInstance().getAccountEntity().getId();
        QFeedbackEntity entity = new QFeedbackEntity(userId, message);
        RequestBody requestBody = HttpUtil.getRequestBody(entity);
        // Besides the body, the call passes the fixed string "android", the values of
        // getMobileType and getSysSersion, and the app version name.
        Observable<String> observable = HttpUtil.getApiObject(AccountApi.class).feedback
                ("android", HttpUtil.getMobileType(), HttpUtil.getSysSersion(),
                        ApplicationUtil.getVersionName(EOApplication.context), requestBody);
        observable.map(new Function<String, ResponseData<String, Object>>() {
            @Override
            public ResponseData<String, Object> apply(String response) throws Exception {
                // parseEntity turns the raw string into a ResponseData with a String item type; it
                // runs before observeOn, so off the main thread.
                return HttpUtil.parseEntity(String.class, response);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<String, Object>>() {
                    @Override
                    public void accept(ResponseData<String, Object> data) throws Exception {
                        feedbackData.setValue(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        feedbackData.setValue(HttpUtil.parseError(String.class, throwable));
                    }
                });
    }

}
