/*
 * Sends a new avatar for the signed-in teacher to the account service and publishes the outcome
 * through updateAvatarData. It reads the user id and token from AccountManager, posts a
 * QAvatarEntity through AccountApi.updateTeacher, parses the reply on the way, and on code 1
 * refreshes the cached account and posts an UpdatePersonInfoEvent before setting the LiveData on
 * the main thread; errors reach the same LiveData through HttpUtil.parseError.
 */
package com.renrarix.android.eduonline.vm.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.renrarix.android.eduonline.model.http.api.AccountApi;
import com.renrarix.android.eduonline.model.http.request.QAvatarEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.event.UpdatePersonInfoEvent;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class VMUpdateTeacher extends ViewModel {

    private MutableLiveData<ResponseData<AccountEntity, Object>> updateAvatarData = new MutableLiveData<>();

    public MutableLiveData<ResponseData<AccountEntity, Object>> getUpdateAvatarData() {
        return updateAvatarData;
    }

    /**
     * Swapping the instance after observers attach leaves them on the old object, which no longer
     * receives results.
     */
    public void setUpdateAvatarData(MutableLiveData<ResponseData<AccountEntity, Object>> updateAvatarData) {
        this.updateAvatarData = updateAvatarData;
    }

    public void updateAvatar(String fileUrl) {
        String userId = AccountManager.getInstance().getUserId();
        String token = AccountManager.getInstance().getToken();
        QAvatarEntity avatarEntity = new QAvatarEntity(userId, fileUrl);
        RequestBody body = HttpUtil.getRequestBody(avatarEntity);
        // Uses the teacher endpoint rather than updateStudent, with the same avatar request
        // entity.
        HttpUtil.getApiObject(AccountApi.class)
                .updateTeacher(token, body)
                .map(new Function<String, ResponseData<AccountEntity, Object>>() {

                    @Override
                    public ResponseData<AccountEntity, Object> apply(String s) throws Exception {
                        return HttpUtil.parseEntity(AccountEntity.class, s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<AccountEntity, Object>>() {

                    @Override
                    public void accept(ResponseData<AccountEntity, Object> responseData) throws Exception {
                        // On code 1 the reply's token is overwritten with the one held locally
                        // before caching, and the cache is stored before the event is posted so
                        // listeners read the new values.
                        if (responseData.getCode() == 1) {
                            AccountEntity accountEntity = responseData.getT();
                            String token = AccountManager.getInstance().getToken();
                            accountEntity.setToken(token);
                            AccountManager.getInstance().setAccountEntity(accountEntity);
                            EventBus.getDefault().post(new UpdatePersonInfoEvent());
                        }
                        // Set for every reply code, after the cache and event updates, on the main
                        // thread as setValue requires.
                        updateAvatarData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Both network failures and parse exceptions end here and are turned into
                        // a ResponseData for the same observer.
                        ResponseData<AccountEntity, Object> responseData = HttpUtil.parseError(AccountEntity.class, throwable);
                        updateAvatarData.setValue(responseData);
                    }
                });
    }
}
