/*
 * Loads the current user's paired teacher list and publishes it through teachersData. It builds a
 * QUserTypeEntity from the id and type of the account in AccountManager and sends it with the
 * account token to AccountApi.findPairClientList on the io scheduler. It then parses the reply as
 * a list of AccountEntity and sets that result, or a parseError result, on the main thread.
 */
package com.renrarix.android.eduonline.vm.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.renrarix.android.eduonline.model.http.api.AccountApi;
import com.renrarix.android.eduonline.model.http.request.QUserTypeEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class VMMyTeacher extends ViewModel {

    /**
     * 我的老师列表
     */
    private MutableLiveData<ResponseData<AccountEntity, Object>> teachersData = new MutableLiveData<>();

    public MutableLiveData<ResponseData<AccountEntity, Object>> getTeachersData() {
        return teachersData;
    }

    public void setTeachersData(MutableLiveData<ResponseData<AccountEntity, Object>> teachersData) {
        this.teachersData = teachersData;
    }

    /**
     * 请求我的老师
     */
    public void requestMyTeacher() {
        // Needs a current account in AccountManager; a null account entity makes this line throw
        // before any request is built.
        String userId = AccountManager.getInstance().getAccountEntity().getId();
        String userType = AccountManager.getInstance().getAccountEntity().getType();
        String token = AccountManager.getInstance().getAccountEntity().getToken();

        QUserTypeEntity entity = new QUserTypeEntity(userId, userType);
        RequestBody body = HttpUtil.getRequestBody(entity);

        // Sends the same endpoint and QUserTypeEntity body as VMMyStudent.requestMyStudent; only
        // the LiveData that receives the result differs.
        HttpUtil.getApiObject(AccountApi.class)
                .findPairClientList(token, body)
                .map(new Function<String, ResponseData<AccountEntity, Object>>() {
                    @Override
                    public ResponseData<AccountEntity, Object> apply(String response) throws Exception {
                        return HttpUtil.parseArrayEntity(AccountEntity.class, response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<AccountEntity, Object>>() {
                    @Override
                    public void accept(ResponseData<AccountEntity, Object> data) throws Exception {
                        teachersData.setValue(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Errors are converted to a ResponseData typed for AccountEntity, so the
                        // observer gets one value type for both success and failure.
                        teachersData.setValue(HttpUtil.parseError(AccountEntity.class, e));

                    }
                });
    }
}
