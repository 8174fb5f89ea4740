/*
 * Registers a new account. It hashes the password with MD5Util, sends the name, hash and check
 * code together with platform, device, system and app-version values to AccountApi.register, and
 * parses the reply as one AccountEntity. When the reply's code is 1, the returned account is
 * stored in both AccountManager and AccountStatusManager before registerData is set, so anything
 * reacting to registerData already finds the new account there. Errors reach registerData through
 * HttpUtil.parseError.
 */
package com.renrarix.android.eduonline.vm.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.java.MD5Util;
import com.renrarix.android.eduonline.model.http.api.AccountApi;
import com.renrarix.android.eduonline.model.http.request.QRegisterEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.app.EOApplication;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;
import com.renrarix.android.eduonline.vm.mine.manager.AccountStatusManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class VMRegister extends ViewModel {

    /**
     * 注册信息
     */
    private MutableLiveData<ResponseData<AccountEntity, Object>> registerData = new MutableLiveData<>();

    public MutableLiveData<ResponseData<AccountEntity, Object>> getRegisterData() {
        return registerData;
    }

    public void setRegisterData(MutableLiveData<ResponseData<AccountEntity, Object>> registerData) {
        this.registerData = registerData;
    }

    /**
     * 注册
     * @param registerName 注册名称
     * @param passworld 密码
     * @param checkCode 验证码
     */
    public void register(String registerName, String passworld, String checkCode) {

        // Only the password goes through MD5Util.MD5 before sending; the name and check code go as
        // given.
        QRegisterEntity entity = new QRegisterEntity(registerName, MD5Util.MD5(passworld), checkCode);
        RequestBody body = HttpUtil.getRequestBody(entity);

        HttpUtil.getApiObject(AccountApi.class)
                .register("android", HttpUtil.getMobileType(), HttpUtil.getSysSersion(), ApplicationUtil.getVersionName(EOApplication.context), body)
                .map(new Function<String, ResponseData<AccountEntity, Object>>() {
                    @Override
                    public ResponseData<AccountEntity, Object> apply(String response) throws Exception {
                        return HttpUtil.parseEntity(AccountEntity.class, response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<AccountEntity, Object>>() {
                    @Override
                    public void accept(ResponseData<AccountEntity, Object> data) throws Exception {
                        // Only a code of 1 updates the stored account; a reply with any other code
                        // is still published below so the view can react to it.
                        if (data.getCode() == 1) {
                            AccountEntity ent = data.getT();
                            AccountManager.getInstance().setAccountEntity(ent);
                            // Both managers receive the same entity instance, and they are updated
                            // before registerData changes.
                            AccountStatusManager.getInstance().setAccountEntity(ent);
                        }

                        registerData.setValue(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A failed request leaves both managers untouched and publishes a
                        // ResponseData built by parseError for AccountEntity.
                        registerData.setValue(HttpUtil.parseError(AccountEntity.class, e));

                    }
                });
    }
}
