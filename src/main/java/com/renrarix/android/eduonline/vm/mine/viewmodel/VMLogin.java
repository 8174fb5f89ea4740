/*
 * Logs a user in. The password is hashed with MD5, sent with the account name and device and app
 * details, and the reply is parsed into an AccountEntity. On a reply with code 1, the account is
 * stored through AccountManager and AccountStatusManager switches to the matching account type
 * before the result is published. Failures are converted by parseError and published on the same
 * LiveData without touching the stored account.
 */
package com.renrarix.android.eduonline.vm.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.java.MD5Util;
import com.renrarix.android.eduonline.model.http.api.AccountApi;
import com.renrarix.android.eduonline.model.http.request.QLoginEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.app.EOApplication;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;
import com.renrarix.android.eduonline.vm.mine.manager.AccountStatusManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class VMLogin extends ViewModel {

    /**
     * Observers of this LiveData run after the account state has already been updated on success.
     */
    private MutableLiveData<ResponseData<AccountEntity, Object>> loginData = new
            MutableLiveData<ResponseData<AccountEntity, Object>>();

    public MutableLiveData<ResponseData<AccountEntity, Object>> getLoginData() {
        return loginData;
    }

    public void setLoginData(MutableLiveData<ResponseData<AccountEntity, Object>> loginData) {
        this.loginData = loginData;
    }

    public void login(String account, String password) {

        // The parameter is replaced by its MD5Util.MD5 value before the body is built, so the
        // request carries that value rather than the typed text.
        password = MD5Util.MD5(password);

        QLoginEntity entity = new QLoginEntity(account, password);
        RequestBody requestBody = HttpUtil.getRequestBody(entity);
        Observable<String> observable = HttpUtil.getApiObject(AccountApi.class).login
                ("android", HttpUtil.getMobileType(),
                        HttpUtil.getSysSersion(),
                        ApplicationUtil.getVersionName(EOApplication.context), requestBody);
        observable.map(new Function<String, ResponseData<AccountEntity, Object>>() {
            @Override
            public ResponseData<AccountEntity, Object> apply(String response) throws Exception {
                // Runs on the io thread before observeOn and turns the raw reply into a
                // ResponseData holding an AccountEntity.
                return HttpUtil.parseEntity(AccountEntity.class, response);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<AccountEntity, Object>>() {
                    @Override
                    public void accept(ResponseData<AccountEntity, Object> data) throws Exception {

                        // Code 1 is the success case. Any other code skips both account updates
                        // but is still published below.
                        if (data.getCode() == 1) {
                            //请求成功
                            AccountEntity accountEntity = data.getT();
                            //设置账户数据
                            AccountManager.getInstance().setAccountEntity(accountEntity);
                            //设置登录状态
                            AccountStatusManager.getInstance().setAccountEntity(accountEntity);
                        }

                        // Set after the managers are updated, so a screen reacting to success can
                        // already read the token and the account type.
                        loginData.setValue(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loginData.setValue(HttpUtil.parseError(AccountEntity.class, throwable));
                    }
                });

    }

}
